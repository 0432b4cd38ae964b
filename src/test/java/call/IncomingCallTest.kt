package call

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.call.header.CallManager
import app.call.header.PhoneStateWatcher
import app.callshow.manager.CallShowManager
import app.main.AppFactory
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.main.call.PhoneCallActivity
import com.alvaza.app.main.call.service.PhoneCallService
import com.alvaza.app.main.call.view.CallShowView
import com.hx.beauty.wallpaper.show.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.alvaza.app.global.AppDataBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCall
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import server.ApiTest
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTelecomManager
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy

/** 来电：默认拨号应用时的来电页（InCallService）与非默认时的悬浮窗（来电状态监听）。 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN", shadows = [IncomingCallTest.EndCallRecorder::class])
class IncomingCallTest : ApiTest() {

    /** Telecom 收到的请求（来自 Call 的 InCallAdapter） */
    private val telecom = mutableListOf<String>()
    private val app = RuntimeEnvironment.getApplication()
    private val shows = AppFactory.getInstance().createInstance(CallShowManager::class.java)
    private lateinit var service: ServiceController<PhoneCallService>

    @Implements(TelecomManager::class)
    class EndCallRecorder : ShadowTelecomManager() {
        @Implementation
        override fun endCall(): Boolean { ended++; return true }
        companion object { var ended = 0 }
    }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // 数据库是进程级单例：清掉前面测试存下的联系人来电秀
        kotlin.concurrent.thread { AppDataBase.getInstance().clearAllTables() }.join()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        // 通讯录里只有张三
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.NUMBER)).apply { addRow(arrayOf("张三", null, "138 0013 8000")) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        service = Robolectric.buildService(PhoneCallService::class.java).create()
        EndCallRecorder.ended = 0
    }

    @After
    fun tearDown() = CallManager.instance.clearAll()

    private fun video(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(16)) }.path

    private fun defaultShow() = video("default.mp4").also { shows.saveCallShow(true, false, null, "默认来电秀", it) }

    private fun idle(ms: Long = 200) = repeat((ms / 50).toInt()) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    /** Robolectric 能造的真实 Call：请求经 InCallAdapter 记进 telecom */
    private fun ringingCall(id: String, number: String): Call {
        val iface = Class.forName("com.android.internal.telecom.IInCallAdapter")
        val binder = Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, m, a ->
            if (m.name != "asBinder") telecom += "$id ${m.name}" + (if (m.name == "playDtmfTone") " ${a[1]}" else ""); null
        }
        val adapterClass = Class.forName("android.telecom.InCallAdapter")
        val adapter = ReflectionHelpers.callConstructor(adapterClass, ClassParameter.from(iface, binder))
        val call = ReflectionHelpers.callConstructor(Call::class.java,
            ClassParameter.from(Class.forName("android.telecom.Phone"), null), ClassParameter.from(String::class.java, id),
            ClassParameter.from(adapterClass, adapter), ClassParameter.from(String::class.java, app.packageName),
            ClassParameter.from(Integer.TYPE, 35))
        val details = Shadow.newInstanceOf(Call.Details::class.java)
        ReflectionHelpers.setField(details, "mTelecomCallId", id)
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null))
        Shadow.extract<ShadowCall>(call).setDetails(details)
        Shadow.extract<ShadowCall>(call).setState(Call.STATE_RINGING)
        return call
    }

    private fun Call.becomes(state: Int) {
        Shadow.extract<ShadowCall>(this).setState(state)
        Shadow.extract<ShadowCall>(this).triggerStateChanged(state)
        idle()
    }

    /** 来电交给 InCallService，打开它启动的来电页 */
    private fun ring(call: Call): ActivityController<PhoneCallActivity> {
        service.get().onCallAdded(call)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PhoneCallActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(PhoneCallActivity::class.java, started).setup().also { idle() }
    }

    private fun PhoneCallActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun CallShowView.playing() = player?.currentMediaItem?.playbackProperties?.uri?.path

    @Test
    fun savedContactRingingOpensCallScreenWithNameAndVideo() {
        val path = video("zhang.mp4")
        shows.saveCallShow(false, false, listOf(CallShowContact("张三", "13800138000")), "张三的来电秀", path)
        await { runBlocking(Dispatchers.IO) { shows.getCallShowByPhone("13800138000") } != null }
        val screen = ring(ringingCall("TC@1", "13800138000")).get()
        await { screen.viewBinding.callShowView.player != null && screen.text(R.id.tv_call_number_info).isNotBlank() }
        assertEquals(View.VISIBLE, screen.viewBinding.callIn.root.visibility)
        assertEquals("张三", screen.text(R.id.tv_call_number))
        assertTrue(screen.text(R.id.tv_call_number_info).isNotBlank())
        assertEquals(path, screen.viewBinding.callShowView.playing())
        assertEquals(0f, screen.viewBinding.callShowView.player!!.volume)
    }

    @Test
    fun answerMuteSpeakerHoldKeypadHangUpReachTheCall() {
        val call = ringingCall("TC@1", "13800138000")
        val screen = ring(call).get()
        val b = screen.viewBinding
        b.callIn.tvPhonePickUp.performClick()
        call.becomes(Call.STATE_ACTIVE)
        assertEquals(View.GONE, b.callIn.root.visibility)
        assertEquals(View.VISIBLE, b.ivHandUp.visibility)

        // 静音、免提经前台服务交给 Telecom
        b.cbMute.performClick()
        b.cbSpeaker.performClick()
        repeat(2) { service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1) }
        val audio: CallAudioState = service.get().callAudioState
        assertTrue(audio.isMuted)
        assertEquals(CallAudioState.ROUTE_SPEAKER, audio.route)
        assertTrue(shadowOf(service.get()).lastForegroundNotification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        b.cbHold.performClick()
        b.tvShowCallerKeyboard.performClick()
        b.rvCallerKeyboard.measure(0, 0); b.rvCallerKeyboard.layout(0, 0, 1080, 1920)
        b.rvCallerKeyboard.getChildAt(4).performClick()
        assertEquals("5", b.tvKeyInputContent.text.toString())
        b.ivHandUp.performClick()
        assertEquals(listOf("TC@1 answerCall", "TC@1 holdCall", "TC@1 playDtmfTone 5", "TC@1 disconnectCall"), telecom)

        call.becomes(Call.STATE_DISCONNECTED)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun secondCallShowsHoldBarAndItsCallShow() {
        val path = defaultShow()
        val first = ringingCall("TC@1", "13800138000")
        val screen = ring(first)
        first.becomes(Call.STATE_ACTIVE)
        val second = ringingCall("TC@2", "13912345678")
        service.get().onCallAdded(second)
        screen.newIntent(shadowOf(app).nextStartedActivity)
        await { screen.get().viewBinding.callShowView.player != null }
        // 接通第一通时停掉的播放器，第二通响铃时要重新播放
        assertEquals(path, screen.get().viewBinding.callShowView.playing())
        assertEquals(listOf("TC@1 holdCall"), telecom)
        second.becomes(Call.STATE_ACTIVE)
        val bar = screen.get().viewBinding.callHoldContainer
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("13800138000", screen.get().text(R.id.tv_caller_hold_phone_number))
        assertEquals("139 - 1234 - 5678", screen.get().text(R.id.tv_call_number))
    }

    @Test
    fun unknownNumberShowsNumberAndDefaultCallShow() {
        val path = defaultShow()
        val screen = ring(ringingCall("TC@3", "13912345678")).get()
        await { screen.viewBinding.callShowView.player != null }
        assertEquals("139 - 1234 - 5678", screen.text(R.id.tv_call_number))
        assertEquals(path, screen.viewBinding.callShowView.playing())
    }

    @Test
    fun notDefaultDialerRingingShowsOverlayAndItsHangUpEndsTheCall() {
        defaultShow()
        ShadowSettings.setCanDrawOverlays(true)
        // 监听器是进程级的：同一 JVM 里前面的测试若已注册在旧的 TelephonyManager 上，先清掉再按本应用注册
        ReflectionHelpers.setStaticField(PhoneStateWatcher::class.java, "listener", null)
        PhoneStateWatcher.start(app)
        val tm = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        tm.setCallState(TelephonyManager.CALL_STATE_RINGING, "13800138000")
        val overlay = windows.views.single()
        await { overlay.findViewById<TextView>(R.id.tv_call_remark).text.isNotBlank() }
        assertEquals("张三", overlay.findViewById<TextView>(R.id.tv_call_number).text.toString())
        assertTrue(overlay.findViewById<TextView>(R.id.tv_call_remark).text.isNotBlank())
        overlay.findViewById<View>(R.id.tv_phone_hang_up).performClick()
        assertEquals(1, EndCallRecorder.ended)
        assertTrue(windows.views.isEmpty())

        // 对方挂断：回到空闲时悬浮窗消失；本应用是默认拨号应用时不弹悬浮窗（由来电页显示）
        tm.setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678")
        // 同一来电再报一次响铃：仍只有一个悬浮窗
        tm.setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678")
        assertEquals(1, windows.views.size)
        tm.setCallState(TelephonyManager.CALL_STATE_IDLE, null)
        assertTrue(windows.views.isEmpty())
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        tm.setCallState(TelephonyManager.CALL_STATE_RINGING, "13912345678")
        assertTrue(windows.views.isEmpty())
    }
}
