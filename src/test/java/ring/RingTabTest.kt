package ring

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import app.main.AppFactory
import app.ring.RingMgr
import app.ring.RingObserver
import cm.lib.utils.UtilsPermissions
import com.alvaza.app.SplashActivity
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.SettingPermissionAlert
import com.alvaza.app.main.alert.SettingSuccessAlert
import com.hx.beauty.wallpaper.show.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ring.web.JsBridge
import ring.web.RingFragment
import server.ApiTest
import java.io.ByteArrayOutputStream
import java.io.File

/** 铃声 tab：铃声页（KuYinExt）与从页面设置来电铃声。页面的服务端拿不到，测试像页面那样调 KuYinExt。 */
@RunWith(RobolectricTestRunner::class)
class RingTabTest : ApiTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val statuses = mutableListOf<Int>()
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var page: RingFragment

    /** 系统媒体库（Robolectric 没有）：登记的条目的类型与写入的内容 */
    private val types = mutableMapOf<String, String>()
    private val titles = mutableListOf<String>()
    private val files = mutableMapOf<String, ByteArrayOutputStream>()

    @Before
    fun mediaStore() {
        val resolver = shadowOf(app.contentResolver)
        val provider = object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, types.size + 1L).also {
                val id = it.lastPathSegment!!
                types[id] = values!!.getAsString(MediaStore.MediaColumns.MIME_TYPE)
                titles += values.getAsString(MediaStore.MediaColumns.TITLE)
                resolver.registerOutputStreamSupplier(it) { ByteArrayOutputStream().also { out -> files[id] = out } }
                resolver.registerInputStreamSupplier(it) { files[id]!!.toByteArray().inputStream() }
            }
            override fun getType(uri: Uri) = types[uri.lastPathSegment]
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        provider.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
    }

    /** RingMgr 是进程内单例：每个测试像进程结束那样收场 */
    @After
    fun closeMain() {
        main.pause().stop().destroy()
        AppFactory.getInstance().createInstance(RingMgr::class.java).resetPending()
    }

    /** 从启动页进主页，点开铃声 tab，返回页面用的 KuYinExt */
    private fun openRingTab(): JsBridge {
        UtilsPermissions.setUserAgreePolicy(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        main.get().viewBinding.tabLayout.tabs[3].performClick()
        ShadowLooper.idleMainLooper()
        page = main.get().supportFragmentManager.fragments.filterIsInstance<RingFragment>().single()
        AppFactory.getInstance().createInstance(RingMgr::class.java).addListener(page.viewLifecycleOwner, object : RingObserver {
            override fun onStatus(status: Int) { statuses += status }
        })
        return shadowOf(page.webView).getJavascriptInterface("KuYinExt") as JsBridge
    }

    private fun setRing(bridge: JsBridge, name: String) {
        bridge.setRing(name, "${api.host()}/media/$name.mp3", "1")
        await { statuses.isNotEmpty() }
    }

    private fun defaultRingtone() = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)

    private fun assertRingtoneIsTheDownload() = assertArrayEquals(File("stubs/server/media/ring.mp3").readBytes(),
        app.contentResolver.openInputStream(defaultRingtone()!!)!!.readBytes())

    @Test
    fun ringTabShowsThePageAndBackGoesBackInsideIt() {
        val bridge = openRingTab()
        val web = shadowOf(page.webView)
        main.get().onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:KY.ine.goBack()", web.lastLoadedUrl)
        assertFalse(ShadowDialog.getLatestDialog() is AdDialog)
        // 页面已在首页：它关窗，返回键交回主页（挽留弹窗）
        bridge.closeWindow()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getLatestDialog() is AdDialog)
    }

    @Test
    fun setRingDownloadsTheFileAndMakesItTheDefaultRingtone() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        setRing(openRingTab(), "ring")
        assertEquals(listOf(1), statuses)
        assertRingtoneIsTheDownload()
        assertEquals(listOf("ring"), titles)
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert is SettingSuccessAlert)
        assertEquals("铃声设置成功", alert.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun withoutWriteSettingsThePermissionAlertAsksForItAndNothingIsSet() {
        writeSettings(AppOpsManager.MODE_ERRORED)
        setRing(openRingTab(), "ring")
        assertEquals(listOf(2), statuses)
        assertNull(defaultRingtone())
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert is SettingPermissionAlert)

        // 用户去开权限，回来后接着设置
        alert.findViewById<TextView>(R.id.tv_open).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main.get()).nextStartedActivity.action)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        main.pause().resume()
        await { statuses.size == 2 }
        assertEquals(listOf(2, 1), statuses)
        assertRingtoneIsTheDownload()
    }

    @Test
    fun aUrlThatFailsToDownloadReportsTheFailure() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        setRing(openRingTab(), "gone")
        assertEquals(listOf(3), statuses)
        assertNull(defaultRingtone())
        assertEquals("设置失败请重试", ShadowToast.getTextOfLatestToast())
    }
}
