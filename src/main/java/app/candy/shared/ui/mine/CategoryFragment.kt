package app.candy.shared.ui.mine

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.callshow.video.WallpaperTab
import app.classify.ClassifyFragment
import app.classify.FragmentSwitcher
import app.databinding.ClassifyBinding
import app.log.MainReport
import app.main.base.LazyFragment
import com.google.android.material.tabs.TabLayout
import com.hx.beauty.wallpaper.show.R

/**
 * 分类 tab：顶部分类标签，切换下面的分类视频页。
 */
class CategoryFragment : LazyFragment<ClassifyBinding>() {

    private val tabs = WallpaperTab.values()

    override fun inflateBinding(inflater: LayoutInflater): ClassifyBinding = ClassifyBinding.inflate(inflater)

    override fun setupViews() {
        val switcher = FragmentSwitcher(childFragmentManager, R.id.fragment_container, object : FragmentSwitcher.FragmentCreator {
            override fun tagFor(index: Int): String = "classify_" + tabs[index].tag

            override fun createFragment(index: Int): Fragment = ClassifyFragment.newInstance(tabs[index])
        })
        viewBinding.viewTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.setIcon(tabs[tab.position].selectedIcon)
                switcher.showFragment(tab.position)
                MainReport.sendListType(tabs[tab.position].tag)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(tabs[tab.position].icon)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabs.forEach {
            viewBinding.viewTabLayout.addTab(viewBinding.viewTabLayout.newTab().setText(it.title).setIcon(it.icon))
        }
    }

    override fun loadData() {
        MainReport.sendClassify()
    }
}
