package app.tab

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.candy.shared.ui.home.HomeFragment
import app.candy.shared.ui.mine.CategoryFragment
import app.experiment.ABTestHelper
import app.mine.MineFragment
import app.mine.MineFragment2
import app.task.TaskFragment
import com.alvaza.app.view.MainTabView
import com.hx.beauty.wallpaper.show.R
import ring.web.RingFragment

/**
 * 底部 tab 配置：首页、分类、赚金币、铃声、我的
 */
object TabConfig {

    // 赚金币 tab 的位置，“领取更多金币”等入口切到这里
    val earnCoinsTabIndex: Int = 2

    private val names = intArrayOf(
        R.string.tab_home, R.string.tab_video, R.string.tab_text_earn_coins, R.string.tab_ring, R.string.tab_mine
    )

    interface TabProvider {
        fun getTabCount(): Int
        fun createFragment(position: Int): Fragment
        fun createTabView(context: Context, index: Int): MainTabView
    }

    fun createProvider(): TabProvider = object : TabProvider {
        override fun getTabCount(): Int = names.size

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HomeFragment()
            1 -> CategoryFragment()
            2 -> TaskFragment()
            3 -> RingFragment()
            // 金币模式下“我的”为钱包页
            else -> if (ABTestHelper.isEnabled()) MineFragment2() else MineFragment()
        }

        override fun createTabView(context: Context, index: Int): MainTabView = MainTabView(
            context, 0, 0, context.getString(names[index]),
            ContextCompat.getColor(context, R.color.black99), ContextCompat.getColor(context, R.color.colorPrimary)
        )
    }
}
