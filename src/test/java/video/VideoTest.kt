package video

import android.app.Activity
import android.content.ContentProvider
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callshow.manager.CallShowManager
import app.callshow.video.VideoEditorManager
import app.callshow.video.VideoEditorManagerImpl
import app.callshow.video.VideoListCallbacks
import app.callshow.video.WallpaperTab
import app.candy.shared.ui.home.HomeFragment
import app.classify.ClassifyFragment
import app.home.recommend.HomeRecommendService
import app.main.AppFactory
import app.main.base.BaseListAdapter
import app.mine.MineFragment2
import app.mine.wallet.WalletApi
import app.video.cache.VideoCacheManager
import app.video.list.VideoListAdapter
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.bean.VideoBean
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.HomeRecommendAlert
import com.alvaza.app.main.alert.SettingSuccessAlert
import com.alvaza.app.main.alert.VideoSettingAlert
import com.alvaza.app.main.contact.ContactListActivity
import com.alvaza.app.main.mine.CollectListActivity
import com.alvaza.app.main.mine.SettingActivity
import com.alvaza.app.main.video.VideoActivity
import com.alvaza.app.main.video.VideoListFragment
import com.alvaza.app.view.CallShowOptionView
import com.alvaza.app.view.media.MyPlayerView
import com.hx.beauty.wallpaper.show.R
import com.test.rommatch.activity.PermissionListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ApiTest
import java.io.File
import java.net.URLDecoder
import java.time.Duration

/** 来电秀视频：分类列表、收藏、详情播放、设为来电秀（默认 / 指定联系人）。 */
@RunWith(RobolectricTestRunner::class)
class VideoTest : ApiTest() {

    private var started: ActivityController<MainActivity>? = null
    private val main get() = started!!.get()
    private val shows = AppFactory.getInstance().createInstance(CallShowManager::class.java)

    /** 登录后打开主页面，返回首页“热门”分类页（已有第一页视频） */
    private fun hotTab(): ClassifyFragment {
        login()
        // 已看过的视频 id 随进程结束；管理器是进程级单例，在测试之间清掉
        (AppFactory.getInstance().createInstance(VideoEditorManager::class.java) as VideoEditorManagerImpl).collectedIds.clear()
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val page = home.childFragmentManager.fragments.filterIsInstance<ClassifyFragment>().first { it.isResumed }
        await { page.videos().isNotEmpty() }
        return page
    }

    /** 主页面留到后面的测试里会随共用的任务列表一起重新布局：关掉它 */
    @After
    fun closeMain() {
        started?.pause()?.stop()?.destroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.data() = (adapter as BaseListAdapter<*, VideoBean>).getData()
    private fun ClassifyFragment.videos() = viewBinding.viewRecycler.data()
    private fun RecyclerView.item(position: Int): View {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** 最后一个启动的页面 */
    private fun <T : Activity> Activity.opened(cls: Class<T>): ActivityController<T> {
        val intent = generateSequence { shadowOf(this).nextStartedActivity }.last()
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** 点开分类页里的第 [position] 个视频 */
    private fun ClassifyFragment.open(position: Int): ActivityController<VideoActivity> {
        viewBinding.viewRecycler.item(position).findViewById<View>(R.id.cl_item).performClick()
        return main.opened(VideoActivity::class.java)
    }

    private val ActivityController<VideoActivity>.list
        get() = get().supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()

    @Test
    fun hotTabShowsItsVideosAndLoadingMoreAppendsTheNextPage() {
        val page = hotTab()
        val first = page.videos().toList()
        assertTrue(first.count { it.tag == "RE_MEN" } >= 2 && first.all { it.tag == "RE_MEN" || it === first[0] })
        // 还没设过来电秀：第一条不是内置的默认视频
        assertEquals("RE_MEN", first[0].tag)
        // 滑到底后继续上拉：追加下一页
        val grid = page.viewBinding.viewRecycler
        fun pullUp() {
            grid.scrollToPosition(page.videos().size - 1)
            ShadowLooper.idleMainLooper()
            val layout = page.viewBinding.viewSmartLayout
            val t = SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
            }
        }
        pullUp()
        await { page.videos().size > first.size }
        val next = page.videos().drop(first.size)
        assertEquals(first, page.videos().take(first.size))
        assertTrue(next.all { it.tag == "RE_MEN" && first.none { f -> f.id == it.id } })

        // 登录失效时再上拉：加载失败，已显示的列表不换成出错页
        val wallet = AppFactory.getInstance().createInstance(WalletApi::class.java)
        val token = wallet.getAccessToken()
        var failed = false
        AppFactory.getInstance().createInstance(VideoEditorManager::class.java).addListener(main, object : VideoListCallbacks {
            override fun onVideoListRequested(success: Boolean, videoList: List<VideoBean>, type: WallpaperTab, isRefresh: Boolean, tag: String) { failed = !success }
        })
        wallet.saveAccessToken("expired")
        pullUp()
        await { failed }
        wallet.saveAccessToken(token)
        assertEquals(View.GONE, page.stateView.binding.llError.visibility)

        // 分类条来回切：萌宠 → 影视 → 热门 → 萌宠，回来的页面不再崩
        val pager = (page.parentFragment as HomeFragment).viewBinding.viewPager
        for (tab in listOf(WallpaperTab.MENG_CHONG, WallpaperTab.YING_SHI, WallpaperTab.RE_MEN, WallpaperTab.MENG_CHONG)) {
            pager.currentItem = tab.ordinal
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun collectedVideoIsInCollectListAndDeletingThereRemovesIt() {
        val page = hotTab()
        val video = page.videos()[1]
        page.viewBinding.viewRecycler.item(1).findViewById<View>(R.id.ll_like).performClick()
        await { api.requests.contains("collect/add") }

        // 我的 -> 设置 -> 我的收藏
        main.viewBinding.tabLayout.tabs[4].performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment2>().single()
        mine.requireView().findViewById<View>(R.id.iv_setting).performClick()
        val setting = main.opened(SettingActivity::class.java).get()
        setting.findViewById<View>(R.id.view_collect).findViewById<View>(R.id.relative_root).performClick()
        val collect = setting.opened(CollectListActivity::class.java).get()
        val list = collect.findViewById<RecyclerView>(R.id.recycle_view)
        await { list.data().isNotEmpty() }
        assertEquals(listOf(video.id), list.data().map { it.id })

        list.item(0).findViewById<View>(R.id.iv_delete).performClick()
        assertTrue(list.data().isEmpty())
        await { api.requests.count { it == "collect/add" } == 2 }
        val again = Robolectric.buildActivity(CollectListActivity::class.java).setup().get()
        await { api.requests.count { it == "collect/list" } == 2 }
        ShadowLooper.idleMainLooper()
        assertTrue(again.findViewById<RecyclerView>(R.id.recycle_view).data().isEmpty())
    }

    /** 详情页第 [position] 个视频的条目 */
    private fun VideoListFragment.holder(position: Int) =
        (viewBinding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as VideoListAdapter.ViewHolder

    @Test
    fun openedVideoPlaysThroughTheCacheProxyAndShowsTheGuideOnce() {
        val page = hotTab()
        val video = page.videos()[2]
        val screen = page.open(2)
        val detail = screen.list
        await { detail.holder(2).binding.itemVideo.getChildAt(0) is MyPlayerView }
        val uri = (detail.holder(2).binding.itemVideo.getChildAt(0) as MyPlayerView).mPlayer!!.currentMediaItem!!.playbackProperties!!.uri
        // 经本地缓存代理播放；视频已缓存完时直接播缓存文件
        val source = video.templateSource!!
        assertTrue(source.startsWith(api.host()))
        val cache = File(VideoCacheManager.getCurrentInstance().getPlayUrl(source))
        await { cache.length() == File("stubs/server/media/video.mp4").length() }
        val proxied = uri.host == "127.0.0.1" && uri.port != Uri.parse(api.host()).port &&
            URLDecoder.decode(uri.path!!.substring(1), "utf-8") == source
        assertTrue("$uri", proxied || uri == Uri.fromFile(cache))

        // 单击切换操作栏样式：翻回已看过的视频，它也已切换
        val pager = detail.viewBinding.viewPager
        pager.setCurrentItem(3, false)
        ShadowLooper.idleMainLooper()
        detail.holder(3).binding.itemLikeView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        pager.setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, detail.holder(2).binding.operationItemLayout2.visibility)
        assertEquals(View.GONE, detail.holder(2).binding.operationItemLayout.visibility)

        // 新手引导只出现一次
        assertEquals(View.VISIBLE, screen.get().viewBinding.flGuide.visibility)
        screen.pause().stop().destroy()
        assertEquals(View.GONE, page.open(3).get().viewBinding.flGuide.visibility)
    }

    @Test
    fun recommendAlertShowsTheVideosAndOpensTheTappedOne() {
        login()
        val recommend = AppFactory.getInstance().createInstance(HomeRecommendService::class.java)
        val old = recommend.getVideos().toList()
        recommend.requestVideos()
        await { recommend.getVideos() != old }
        val alert = Robolectric.buildActivity(HomeRecommendAlert::class.java).setup().get()
        val banner = alert.viewBinding.banner
        assertEquals(recommend.getVideos(), banner.adapter.items)
        // 翻到第二张再点开
        banner.viewPager.setCurrentItem(banner.viewPager.currentItem + 1, false)
        ShadowLooper.idleMainLooper()
        banner.recyclerView.findViewHolderForAdapterPosition(banner.viewPager.currentItem)!!.itemView.performClick()
        assertTrue(alert.isFinishing)
        val pager = alert.opened(VideoActivity::class.java).list.viewBinding.viewPager
        assertEquals(banner.adapter.items[1], (pager.adapter as VideoListAdapter).getItem(pager.currentItem))
    }

    /** 联系人：李雷、韩梅梅、Tom */
    private fun contactBook() = ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply {
            addRow(arrayOf(1L, "k1", "李雷", "137 0000 0001"))
            addRow(arrayOf(2L, "k2", "韩梅梅", "137 0000 0002"))
            addRow(arrayOf(3L, "k3", "Tom", "137-0000-0003"))
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    })

    private fun show(phone: String) = runBlocking(Dispatchers.IO) { shows.getCallShowByPhone(phone) }

    @Test
    fun videoSetAsDefaultAndAnotherForTwoContacts() {
        contactBook()
        assertNull(show("10086"))
        val page = hotTab()
        val detail = page.open(1).list
        val videos = page.videos().toList()
        val options = detail.viewBinding.settingLayout.getChildAt(detail.viewBinding.settingLayout.childCount - 1) as CallShowOptionView
        fun setCallShow(position: Int) {
            detail.viewBinding.viewPager.setCurrentItem(position, false)
            ShadowLooper.idleMainLooper()
            detail.holder(position).binding.tvItemSetVideo.performClick()
            assertEquals(View.VISIBLE, detail.viewBinding.settingLayout.visibility)
        }
        fun chooseContacts(vararg names: String): ContactListActivity {
            options.findViewById<View>(R.id.tv_set_for_contact).performClick()
            val book = detail.requireActivity().opened(ContactListActivity::class.java).get()
            val list = book.findViewById<RecyclerView>(R.id.recycle_view)
            await { list.adapter!!.itemCount > 0 }
            names.forEach { name -> list.item((list.adapter as BaseListAdapter<*, *>).getData().indexOfFirst { it is CallShowContact && it.name == name }).performClick() }
            return book
        }

        // 默认来电秀：先下载视频再保存（可改系统设置，铃声才能设）
        writeSettings(AppOpsManager.MODE_ALLOWED)
        setCallShow(2)
        options.findViewById<View>(R.id.tv_set).performClick()
        val editor = AppFactory.getInstance().createInstance(VideoEditorManager::class.java)
        await { shows.getDefaultCallShow()?.callShowName == videos[2].templateName && editor.getCurrentVideo()?.id == videos[2].id }
        assertEquals(File("stubs/server/media/video.mp4").length(), File(shows.getDefaultCallShow()!!.callShowPath).length())
        // 默认“用视频的声音”：视频同时设为来电铃声
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE)
        assertArrayEquals(File("stubs/server/media/video.mp4").readBytes(), main.contentResolver.openInputStream(ringtone!!)!!.readBytes())
        // 一秒后设置成功提示；关掉后权限未开齐时提示去开启
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog() is SettingSuccessAlert)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        // “立即开启”：打开一键修复列表
        (ShadowDialog.getLatestDialog() as VideoSettingAlert).viewBinding.tvSure.performClick()
        ShadowLooper.idleMainLooper()
        val repair = generateSequence { shadowOf(detail.requireActivity()).nextStartedActivity }.last()
        assertEquals(PermissionListActivity::class.java.name, repair.component?.className)
        assertEquals("authority", repair.getStringExtra("from"))

        // 没选联系人就返回：回到“默认来电秀”；字母条第一下按在 A 上即显示 A
        setCallShow(3)
        chooseContacts().apply {
            findViewById<View>(R.id.letter_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 1f, 0))
            assertEquals("A", findViewById<TextView>(R.id.tv_letter).text.toString())
        }.onBackPressed()
        assertTrue(options.isDefaultCallShowSelected())

        // 指定两个联系人
        chooseContacts("李雷", "Tom").findViewById<View>(R.id.tv_ensure).performClick()
        assertFalse(options.isDefaultCallShowSelected())
        options.findViewById<View>(R.id.tv_set).performClick()
        await { show("13700000001")?.callShowName == videos[3].templateName }
        assertEquals(videos[3].templateName, show("137 0000 0003")!!.callShowName)
        assertEquals(videos[2].templateName, show("13700000002")!!.callShowName)
        assertEquals(videos[2].templateName, show("10086")!!.callShowName)

        // 再换一个视频：仍给这两位联系人
        setCallShow(4)
        options.findViewById<View>(R.id.tv_set).performClick()
        await { show("13700000001")?.callShowName == videos[4].templateName }
        assertEquals(videos[4].templateName, show("13700000003")!!.callShowName)
    }
}
