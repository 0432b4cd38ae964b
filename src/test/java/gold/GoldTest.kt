package gold

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.gold.ChargeMgr
import app.gold.GoldRewardType
import app.main.AppFactory
import app.main.task.TaskMgr
import app.mine.MineFragment2
import app.mine.bind.BindPayApi
import app.mine.wallet.WalletApi
import app.mine.withdraw.WithdrawCallback
import app.mine.withdraw.WithdrawContract
import app.scratch.ScratchJsBridge
import app.task.TaskFragment
import app.task.map.TaskPageContract
import com.alvaza.app.bean.TaskBean
import com.alvaza.app.bean.WithdrawRecordBean
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.BindWeChatAlert
import com.alvaza.app.main.alert.GoldShortAlert
import com.alvaza.app.main.alert.NewRedPackageDialog
import com.alvaza.app.main.alert.RedPackageAlert
import com.alvaza.app.main.alert.RedPackageDetailAlert
import com.alvaza.app.main.alert.TakeGoldAlert
import com.alvaza.app.main.alert.WithdrawSuccessAlert
import com.alvaza.app.main.newone.NewRedPackageActivity
import com.alvaza.app.main.scratch.ScratchActivity
import com.alvaza.app.main.taldaro.TaldaRoActivity
import app.taldaro.web.TaldaRoFragment
import com.alvaza.app.main.withdraw.WithdrawRecordActivity
import com.alvaza.app.view.sign.SignView
import com.hx.beauty.wallpaper.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.ApiTest
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** 金币：签到、赚金币 tab、提现与绑定微信、刮刮卡、新人红包，都从主页面走，接口是本机替身 */
@RunWith(RobolectricTestRunner::class)
class GoldTest : ApiTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val wallet get() = AppFactory.getInstance().createInstance(WalletApi::class.java)

    /** 让主线程跑完到期的消息，时钟前进 600 ms（防连点的点击要隔 500 ms） */
    private fun idle() = ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)

    /** 等到 [done] 成立，其间主线程时钟照走 */
    private fun settle(done: () -> Boolean) = await { idle(); done() }

    /** 本测试打开的页面，结束时销毁（单例管理器上的监听随之移除，不串到下一个测试） */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeAll() = opened.asReversed().forEach { it.pause().stop().destroy() }

    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it; idle() }

    private fun startMain(): MainActivity = start(MainActivity::class.java).get()

    private inline fun <reified F : Fragment> MainActivity.tab(index: Int): F {
        viewBinding.tabLayout.selectTab(index, true)
        idle()
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** 下一个被启动的页面须是 [A]：照 Intent 建起来 */
    private inline fun <reified A : Activity> open(): A {
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val next = started()
        assertEquals(A::class.java.name, next?.component?.className)
        return start(A::class.java, next).get()
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun click(view: View) = view.performClick().also { idle() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** 提现记录每到一页（成功或失败）加 1 */
    private fun recordPages(owner: LifecycleOwner): () -> Int {
        var pages = 0
        AppFactory.getInstance().createInstance(WithdrawContract::class.java).addListener(owner, object : WithdrawCallback {
            override fun onWithdrawRecordsLoaded(list: List<WithdrawRecordBean>?, hasMore: Boolean) { pages++ }
        })
        return { pages }
    }

    /** 不经界面给金币（充电收益，替身每次最多给 1000） */
    private fun pay(token: String, coins: Long) {
        val charge = AppFactory.getInstance().createInstance(ChargeMgr::class.java)
        repeat((coins / 1000).toInt()) { charge.receiveGold(GoldRewardType.CHARGE_INCOME_TYPE, 1, 1000) }
        await { api.coins(token) == coins && wallet.getTotalCoin() == coins }
    }

    @Test
    fun checkInPaysTheDayAndItsDoubleOnceAndTheWalletShowsIt() {
        val token = login()
        val main = start(MainActivity::class.java)
        val rows = main.get().tab<TaskFragment>(2).view as RecyclerView
        // 签到行（第 2 行）；刷新后行的视图可能换新
        val sign = { rows.findViewHolderForAdapterPosition(1)?.itemView as SignView? }
        settle { sign() != null }

        click(sign()!!)
        click(open<RedPackageAlert>().viewBinding.ivBg)
        assertEquals(100, open<RedPackageDetailAlert>().intent.getIntExtra("extra_gold", 0))
        assertEquals(100L, api.coins(token))
        val mine = main.get().tab<MineFragment2>(4)
        settle { mine.viewBinding.tvNowGold.text == "100" }

        // 回到赚金币页：同一天再点签到行不再弹签到红包；今天的格子换成翻倍动画，点它领一次翻倍
        main.get().tab<TaskFragment>(2)
        main.pause().resume()
        val today = { (sign()?.binding?.signRecycleView?.findViewHolderForAdapterPosition(0)?.itemView as ViewGroup?)?.getChildAt(2) }
        settle { today()?.visibility == View.VISIBLE }
        click(sign()!!)
        assertNull(started())
        click(today()!!)
        settle { api.coins(token) == 200L && mine.viewBinding.tvNowGold.text == "200" }
    }

    @Test
    fun earnTabListsTheServersTasks() {
        login()
        val rows = (startMain().tab<TaskFragment>(2).view as RecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val shown = {
            (0 until adapter.itemCount).flatMap { i ->
                texts(adapter.createViewHolder(rows, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView)
            }
        }
        settle { shown().contains("刮刮卡") && shown().contains("每日任务") }
        val titles = listOf("新人红包", "开启来电秀权限", "首次设置动态来电秀", "允许通知栏显示", "设置来电秀", "设置铃声", "设置壁纸", "看视频领金币")
        assertTrue(shown().toString(), shown().containsAll(titles + listOf("新手任务", "每日任务", "幸运大转盘", "刮刮卡", "0/3")))
        // 新人红包还没领：设来电秀的奖励框给“领取更多金币”
        assertTrue(AppFactory.getInstance().createInstance(TaskPageContract::class.java).isClaimable())
        // 设来电秀的奖励到账时没有视频页在听：每日“设置来电秀”记一次，新人红包不动
        AppFactory.getInstance().createInstance(TaskMgr::class.java)
        AppFactory.getInstance().createInstance(ChargeMgr::class.java).receiveGold(GoldRewardType.MAIN_CLEAN_TYPE, 1, 0, 0, false)
        settle { shown().contains("1/3") }
        assertEquals(4, shown().count { it == "0/1" })
        // 次数字段为空的任务按 0 次算
        assertTrue(TaskBean().isTaskFinished())
    }

    @Test
    fun withdrawTheBalanceCoversLowersItAndIsRecordedOneItDoesNotEndsInGoldShort() {
        val token = login()
        val main = startMain()
        AppFactory.getInstance().createInstance(BindPayApi::class.java).startBind(main, 2)
        await { wallet.isWeChatBound() }
        pay(token, 10000)
        val mine = main.tab<MineFragment2>(4)
        val options = mine.viewBinding.viewRecycler
        settle { options.childCount == 3 }
        val cashouts = { api.requests.count { it == "gold_coin/cashout" } }
        val before = cashouts()
        // 档位：0.3 元(新人) / 1 元 10000 金币 / 5 元 50000 金币
        click(options.getChildAt(2))
        open<GoldShortAlert>()
        assertEquals(before, cashouts())

        // 连点两次 1 元：余额只够一次，第二次服务端回 3205（金币不足）
        options.getChildAt(1).performClick()
        options.getChildAt(1).performClick()
        val alerts = mutableListOf<String>()
        settle { started()?.let { alerts += it.component!!.className }; alerts.size == 2 && mine.viewBinding.tvNowGold.text == "0" }
        assertEquals(listOf(GoldShortAlert::class.java.name, WithdrawSuccessAlert::class.java.name), alerts.sorted())
        assertEquals(before + 2, cashouts())
        assertEquals(0L, api.coins(token))

        click(mine.viewBinding.tvRecord)
        val record = open<WithdrawRecordActivity>()
        val records = record.viewBinding.recyclerView
        settle { records.childCount == 1 }
        assertTrue(texts(records).contains("1元"))
        // 上拉到第 2 页（空）：不再有更多，记录上不盖“暂无数据”
        val pages = recordPages(record)
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)) {
            record.viewBinding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        settle { pages() == 1 }
        assertFalse(record.viewBinding.tvNoData.isVisible)
        assertEquals(1, records.childCount)
    }

    @Test
    fun withdrawWhileUnboundAsksToBindWeChatThenGoesThrough() {
        val token = login()
        val main = startMain()
        await { api.requests.contains("gold_coin/account") }
        // 新启动后选中“我的”：列出替身的提现档位
        val mine = main.tab<MineFragment2>(4)
        val options = mine.viewBinding.viewRecycler
        settle { options.childCount == 3 }
        // 还没有提现过：记录页显示“暂无数据”
        val pages = recordPages(main)
        click(mine.viewBinding.tvRecord)
        val record = open<WithdrawRecordActivity>()
        settle { pages() == 1 }
        assertTrue(record.viewBinding.tvNoData.isVisible)
        pay(token, 3000)
        val cashouts = api.requests.count { it == "gold_coin/cashout" }
        click(options.getChildAt(0))
        val alert = open<BindWeChatAlert>()
        assertEquals(cashouts, api.requests.count { it == "gold_coin/cashout" })

        click(alert.viewBinding.button)
        await { wallet.isWeChatBound() }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        click(options.getChildAt(0))
        open<WithdrawSuccessAlert>()
        assertEquals(0L, api.coins(token))
    }

    @Test
    fun scratchCardRewardFromItsBridgeShowsTakeGoldAndTheWalletHasTheCoins() {
        val token = login()
        val mine = startMain().tab<MineFragment2>(4)
        click(mine.viewBinding.rlScratchCard)
        val scratch = open<ScratchActivity>()
        val web = scratch.findViewById<android.webkit.WebView>(R.id.webview)
        val bridge = shadowOf(web).getJavascriptInterface("scratch") as ScratchJsBridge
        stayOnItsSite(web, AppFactory.getInstance().createInstance(ChargeMgr::class.java).getUrl()!!.ggk!!)

        // 刮刮卡网页用桥给的地址和 token 领金币，再让应用弹领金币框
        val url = URL(bridge.getBaseUrl() + ApiServer.API + "gold_coin/receive_coin" + ApiServer.PKG)
        (url.openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("access_token=${bridge.getToken()}&type=9&subtype=1&coin=500".toByteArray()) }
            assertEquals(200, responseCode)
        }
        bridge.showDialog(1, 500, 7)
        val alert = open<TakeGoldAlert>()
        assertTrue(alert.viewBinding.tvAmount.text.contains("500金币"))
        settle { mine.viewBinding.tvNowGold.text == "500" }
        assertEquals(500L, api.coins(token))
    }

    /** 带桥的网页只在本站内跳转：别的站点不进这个 WebView */
    private fun stayOnItsSite(web: android.webkit.WebView, page: String) {
        val before = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/")
        assertEquals(before, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$page#2")
        assertEquals("$page#2", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun bigWheelOpensItsPageOnceAndKeepsToItsSite() {
        login()
        click(startMain().tab<MineFragment2>(4).viewBinding.rlLottery)
        val wheel = start(TaldaRoActivity::class.java, started().also { assertEquals(TaldaRoActivity::class.java.name, it?.component?.className) })
        stayOnItsSite(wheel.get().findViewById(R.id.webview), AppFactory.getInstance().createInstance(ChargeMgr::class.java).getUrl()!!.dzp!!)
        wheel.recreate() // 转屏重建：系统恢复的页面之外不再叠一个
        assertEquals(1, wheel.get().supportFragmentManager.fragments.count { it is TaldaRoFragment })
    }

    @Test
    fun newUserRedPacketOpensItsPageAndPaysOnce() {
        val token = login()
        startMain()
        val dialog = ShadowDialog.getLatestDialog() as NewRedPackageDialog
        click(dialog.viewBinding.contentRoot)
        open<NewRedPackageActivity>()
        await { api.coins(token) == 3000L && wallet.getTotalCoin() == 3000L }
        assertFalse(dialog.isShowing)

        // 退出后再进主页面：不再弹新人红包
        closeAll()
        opened.clear()
        startMain()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(3000L, api.coins(token))
    }
}
