package mine

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callshow.CallShowMgr
import app.main.AppFactory
import app.main.task.TaskMgr
import app.mine.wallet.WalletApi
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsPermissions
import cm.logic.update.ProgressDialog
import cm.logic.update.UpdateAppDialog
import cm.logic.update.UpdateDownLoadService
import com.alvaza.app.SplashActivity
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.mine.AccountActivity
import com.alvaza.app.main.mine.SettingActivity
import com.alvaza.app.main.mine.SuggestActivity
import com.alvaza.app.main.mine.dialog.LogoutDialog
import com.alvaza.app.main.mine.dialog.LogoutHintDialog
import com.alvaza.app.main.webview.WebViewActivity
import com.alvaza.app.view.SettingItemView
import com.hx.beauty.wallpaper.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiTest
import java.io.File

/** 设置页（金币模式下“我的”→设置）：来电秀开关、清除缓存、意见反馈、注销、隐私政策、检查更新。 */
@RunWith(RobolectricTestRunner::class)
class MineTest : ApiTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val wallet = AppFactory.getInstance().createInstance(WalletApi::class.java)

    /** 像用户一样：启动应用（闪屏登录）→ 我的 tab → 设置 */
    private fun settings(): SettingActivity {
        UtilsPermissions.setUserAgreePolicy(true)
        val logins = api.tokens.size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await { api.tokens.size > logins && wallet.getAccessToken() == api.tokens.last() }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        main.viewBinding.tabLayout.tabs[4].performClick()
        main.findViewById<View>(R.id.iv_setting).performClick() // 占位布局里的图标没有尺寸，点不到
        return started(main)
    }

    /** 点 [from] 上的 [id]，启动它打开的页面 */
    private fun <T : Activity> open(from: Activity, id: Int): T = tap(from.findViewById(id)).let { started(from) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> started(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
    }

    /** 手指点在 [view] 中间（触摸事件由所在窗口分发） */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun describe(item: SettingItemView) = item.getTvDescribe()!!.text.toString()

    @Test
    fun callShowAndWallpaperSoundSwitchesTurnedOffStayOffAfterRestart() {
        val settings = settings()
        val item = settings.findViewById<SettingItemView>(R.id.view_call_show)
        val sound = settings.findViewById<SettingItemView>(R.id.view_audio_wallpaper)
        assertTrue(item.isSwitchSelected())
        assertTrue(sound.isSwitchSelected())
        tap(item)
        tap(sound)
        assertFalse(item.isSwitchSelected())

        // 重启：已写入的存储重新读出（同新进程里的 MMKV.initialize）
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache").apply { isAccessible = true }.set(null, null)
        UtilsMMkv.init(app)
        val again = settings()
        assertFalse(again.findViewById<SettingItemView>(R.id.view_call_show).isSwitchSelected())
        assertFalse(AppFactory.getInstance().createInstance(CallShowMgr::class.java).isCallShowEnabled())
        // 壁纸声音关：视频静音
        assertFalse(again.findViewById<SettingItemView>(R.id.view_audio_wallpaper).isSwitchSelected())
        assertTrue(AppFactory.getInstance().createInstance(TaskMgr::class.java).isMuted)
    }

    @Test
    fun cleanCacheEmptiesCacheAndShownSizeDrops() {
        File(app.cacheDir, "img/cover.png").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2_000_000))
        val item = settings().findViewById<SettingItemView>(R.id.view_clean_cache)
        val before = describe(item)
        tap(item)
        assertTrue(before, before.endsWith("MB"))
        assertEquals("0 B", describe(item))
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackReachesServerAndEmptyIsRefused() {
        val suggest = open<SuggestActivity>(settings(), R.id.view_feedback)
        fun submit(contact: String, text: String) {
            suggest.findViewById<EditText>(R.id.edt_connect).setText(contact)
            suggest.findViewById<EditText>(R.id.edt_describe).setText(text)
            tap(suggest.findViewById(R.id.btn_submit))
        }
        submit("", "来电秀不显示")
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast())
        submit("qq 10001", "")
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast())
        assertFalse(api.requests.contains("user_back/add"))

        // 只有空格：客户端放行，服务端拒绝
        submit("qq 10001", "  ")
        await { ShadowToast.getTextOfLatestToast() == "请检查网络或稍后重试\n <- _ ->" }
        assertFalse(suggest.isFinishing)

        submit("qq 10001", "来电秀不显示")
        await { ShadowToast.getTextOfLatestToast() == "我们已经收到您的反馈，感谢对我们支持" }
        assertEquals(listOf("来电秀不显示 | qq 10001"), api.feedback)
        assertTrue(suggest.isFinishing)
    }

    @Test
    fun logoutEndsAccountOnServerAndShowsHint() {
        val account = open<AccountActivity>(settings(), R.id.view_unsubscriber)
        val token = wallet.getAccessToken()
        tap(account.findViewById(R.id.tv_logout)) // 未勾选同意：按钮不可用
        assertTrue(ShadowDialog.getShownDialogs().none { it is LogoutDialog })

        tap(account.findViewById(R.id.iv_agree_hint))
        tap(account.findViewById(R.id.tv_logout))
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm is LogoutDialog && confirm.isShowing)
        tap(confirm.findViewById(R.id.tv_logout_confirm))
        await { ShadowDialog.getLatestDialog() is LogoutHintDialog }
        assertFalse(confirm.isShowing)
        assertEquals(-1L, api.coins(token))

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout_succeed))
        assertTrue(account.isFinishing)
    }

    @Test
    fun privacyOpensWebPageOnItsUrl() {
        val web = open<WebViewActivity>(settings(), R.id.view_privacy)
        assertEquals("http://h5.app-docs.example/h5/Privacy/qhhl/showQ1-privacy.html", shadowOf(web.viewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun updateCheckShowsDialogOnlyForNewerVersionAndDownloadReachesInstaller() {
        val settings = settings()
        val item = settings.findViewById<SettingItemView>(R.id.view_update_version)
        assertEquals("当前版本 1.0.0", describe(item))
        tap(item) // 服务端与应用同为版本 1
        await { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        assertTrue(ShadowDialog.getShownDialogs().none { it is UpdateAppDialog })

        api.versionCode = 2
        api.versionName = "2.0.0"
        tap(item)
        await { ShadowDialog.getLatestDialog() is UpdateAppDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("版本 2.0.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        Thread.sleep(600) // 弹窗出现 500 ms 后才理按键，且只有返回键取消它
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.tv_update))
        assertFalse(dialog.isShowing)

        // 普通升级：后台服务下载，完成后拉起安装器；上回断在半截的下载不算数
        val service = shadowOf(app).nextStartedService
        assertEquals(UpdateDownLoadService::class.java.name, service.component!!.className)
        api.cutDownloads = 1
        Robolectric.buildService(UpdateDownLoadService::class.java, service).create().startCommand(0, 1)
        await { api.cutDownloads == 0 }
        Thread.sleep(300)
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        Robolectric.buildService(UpdateDownLoadService::class.java, service).create().startCommand(0, 1)
        await { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = app.contentResolver.query(install.data!!, null, null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals("app-2.0.0.apk", File(app.filesDir, "download_file_path/apks/$apk").readText())

        // 强制升级：不能取消，在弹窗里下载并显示进度
        api.updateType = 1
        api.versionName = "3.0.0"
        tap(item)
        await { ShadowDialog.getLatestDialog().let { it is UpdateAppDialog && it !== dialog } }
        val forced = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_cancel).visibility)
        tap(forced.findViewById(R.id.tv_update))
        await { shadowOf(app).nextStartedActivity?.type == "application/vnd.android.package-archive" }
        assertTrue(ShadowDialog.getLatestDialog().let { it is ProgressDialog && it.isShowing })
        assertEquals("100 %", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.update_progress_tv).text.toString())
    }
}
