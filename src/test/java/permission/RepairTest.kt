package permission

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.permission2.AppContextProvider
import app.permission2.ContextHolder
import app.permission2.GuideToast
import app.permission2.PermissionChecker
import app.permission2.PermissionConfig
import app.permission2.PermissionHelper
import app.permission2.PrefsHelper
import app.rom.info.RomInfoParser
import app.rom.info.RomUtils
import cm.lib.utils.UtilsPermissions
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.call.service.NotificationService
import com.alvaza.app.main.mine.FixToolsActivity
import com.alvaza.app.main.mine.GuidePermissionActivity
import com.hx.beauty.wallpaper.show.R
import com.test.rommatch.activity.PermissionHwGuideActivity
import com.test.rommatch.activity.PermissionListActivity
import com.test.rommatch.activity.PermissionOppoAutoStartGuideActivity
import com.test.rommatch.activity.PermissionVivoGuideActivity
import com.test.rommatch.view.GuideToastView
import com.torrinor.rommattch2.accessibilityservice.impl.AccessibilityServices
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemProperties
import server.ApiTest
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import com.torrinor.rommattch2.R as LR

/** 权限修复：修复工具列表、一键修复列表（含无障碍自动修复）、各厂商的引导页。 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class RepairTest : ApiTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(page: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(page, intent).setup().also { screens += it }

    /** 一键修复列表：设置来电秀后权限提示“立即开启”（VideoSettingAlert → PermissionHelper.openAuthorityPage）打开 */
    private fun repairList(): PermissionListActivity {
        val host = open(Activity::class.java).get()
        PermissionHelper.openAuthorityPage(host, false, 1000)
        return open(PermissionListActivity::class.java, shadowOf(host).nextStartedActivity).get()
    }

    /** Robolectric 在测试之间保留静态字段：权限库的单例（本机厂商、上下文）随进程结束 */
    @After
    fun endProcess() {
        screens.reversed().forEach { it.pause().stop().destroy() }; screens.clear()
        AppContextProvider.instance = null; ContextHolder.instance = null; PermissionChecker.instance = null
        PrefsHelper.instance = null; RomUtils.instance = null; RomInfoParser.instance = null
    }

    /** 像新进程一样让权限库重新开始（同 HApplication.onCreate） */
    @Before
    fun newProcess() {
        endProcess()
        PermissionConfig.init(app)
        UtilsPermissions.setUserAgreePolicy(true)
        ShadowSettings.setCanDrawOverlays(true) // 悬浮窗已开，其余按各测试
    }

    private fun grantNotificationAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        ComponentName(app, NotificationService::class.java).flattenToString())

    private fun mineTab() = open(MainActivity::class.java).get().also {
        it.viewBinding.tabLayout.tabs[4].performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map(rv::getChildAt)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** 一键修复列表：权限名 → 状态 */
    private fun states(list: Activity) = rows(list.findViewById(LR.id.permission_list_rv))
        .associate { it.text(LR.id.permission_name) to it.text(LR.id.permission_state) }

    private fun row(list: Activity, name: String) = rows(list.findViewById(LR.id.permission_list_rv)).first { it.text(LR.id.permission_name) == name }

    /** 此前打开的页面，按打开的先后 */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    @Test
    fun fixToolsListCountsWhatIsNotGranted() {
        writeSettings(AppOpsManager.MODE_ERRORED)
        // 待开启：来电通知、改铃声（系统设置）、锁屏、后台弹出
        val main = mineTab()
        val badge = main.findViewById<TextView>(R.id.tv_fix_tools_num)
        assertEquals("4项权限待修复", badge.text.toString())

        // “我的”的修复工具入口
        main.findViewById<View>(R.id.rl_fix_tools).performClick()
        val fix = open(FixToolsActivity::class.java, shadowOf(main).nextStartedActivity)
        var list = rows(fix.get().findViewById(R.id.recycler_view))
        assertEquals("4项权限待开启", list[0].text(R.id.tv_describe))
        // 悬浮窗一行打勾，改系统设置一行“去开启”
        assertEquals(listOf(View.VISIBLE, View.GONE), list.drop(1).map { it.findViewById<View>(R.id.iv_opened).visibility })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), list.drop(1).map { it.findViewById<View>(R.id.tv_goto_open).visibility })

        list[2].findViewById<View>(R.id.tv_goto_open).performClick()
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        val (settings, guide) = started()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertEquals(GuidePermissionActivity::class.java.name, guide.component?.className)
        assertEquals(2, guide.getIntExtra("key_permission_type", 0))

        // 开启后回来：这一行打勾，待开启数与“我的”角标一起变
        writeSettings(AppOpsManager.MODE_ALLOWED)
        fix.pause().resume()
        list = rows(fix.get().findViewById(R.id.recycler_view))
        assertEquals("3项权限待开启", list[0].text(R.id.tv_describe))
        assertEquals(View.VISIBLE, list[2].findViewById<View>(R.id.iv_opened).visibility)
        assertEquals("3项权限待修复", badge.text.toString())
    }

    @Test
    fun oneKeyListMarksWhatIsGranted() {
        // 系统有“默认电话应用”设置页，本应用已是默认电话
        val telecom = ComponentName("com.android.server.telecom", "com.android.server.telecom.ChangeDefaultDialerActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(telecom)
        shadowOf(app.packageManager).addIntentFilterForActivity(telecom,
            IntentFilter(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        writeSettings(AppOpsManager.MODE_ERRORED)
        val screen = repairList()
        val list = screens.last()
        ShadowLooper.idleMainLooper(400, MILLISECONDS)
        started() // 自动修复先去无障碍设置（见下一个测试），这里逐项手动开启
        assertEquals(mapOf("展示来电视频" to "已开启", "读取来电通知" to "去开启", "保持来电秀正常启动" to "已开启",
            "修改手机来电铃声" to "去开启", "替换来电界面" to "已开启"), states(screen))
        assertEquals("2项权限待开启", screen.window.decorView.text(LR.id.fragment_permission_list_title))

        row(screen, "读取来电通知").performClick()
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        val (settings, guide) = started()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.action)
        assertEquals("找到【读取来电通知】并开启", guide.getStringExtra("text"))

        // 在设置里开启后回来：打勾、待开启数减一，接着去下一项
        grantNotificationAccess()
        list.pause().resume()
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        assertEquals("已开启", states(screen)["读取来电通知"])
        assertEquals("1项权限待开启", screen.window.decorView.text(LR.id.fragment_permission_list_title))
        assertEquals(listOf(null, "找到【修改手机来电铃声】并开启"), started().map { it.getStringExtra("text") })

        // 没开就回来：问用户；系统查得到的权限以系统为准，答“已经开启”也仍待开启
        list.pause().resume()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("是否已开启【修改手机来电铃声】权限？", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("去开启", states(screen)["修改手机来电铃声"])
        assertEquals("1项权限待开启", screen.window.decorView.text(LR.id.fragment_permission_list_title))
    }

    @Test
    fun autoRepairThroughAccessibility() {
        writeSettings(AppOpsManager.MODE_ERRORED)
        val list = repairList()
        // 打开即开始自动修复；无障碍未开：先去无障碍设置
        ShadowLooper.idleMainLooper(400, MILLISECONDS)
        val (settings, guide) = started()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.action)
        assertEquals("找到【来电秀权限修复】并打开", guide.getStringExtra("text"))

        // 服务开启即逐项打开待开启的设置页：来电通知
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, ComponentName(app, AccessibilityServices::class.java).flattenToString())
        val service = Robolectric.setupService(AccessibilityServices::class.java)
        service.onServiceConnected()
        assertEquals(listOf(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), started().map { it.action })
        fun window(pkg: String) = service.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg })

        // 开启后列表打勾，接着改系统设置
        grantNotificationAccess()
        window("com.android.settings")
        assertEquals("已开启", states(list)["读取来电通知"])
        assertEquals(listOf(Settings.ACTION_MANAGE_WRITE_SETTINGS), started().map { it.action })

        // 没开就回到应用：本轮结束，回到修复列表
        window("com.android.settings")
        window(app.packageName)
        val back = started().single()
        assertEquals(PermissionListActivity::class.java.name, back.component?.className)
        assertEquals("authority", back.getStringExtra("from"))
    }

    @Test
    fun eachBrandOpensItsOwnGuide() {
        // 厂商：系统属性，自启动管理页，引导页
        val brands = listOf(
            listOf("HUAWEI", "ro.build.version.emui", "EmotionUI_10.1", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", PermissionHwGuideActivity::class.java),
            listOf("vivo", "ro.vivo.os.build.display.id", "Funtouch OS_9", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", PermissionVivoGuideActivity::class.java),
            listOf("OPPO", "ro.build.version.opporom", "V7.1", "com.coloros.safecenter.startupapp.StartupAppListActivity", PermissionOppoAutoStartGuideActivity::class.java))
        for ((brand, property, value, startup, guidePage) in brands) {
            ShadowBuild.setManufacturer(brand as String); ShadowBuild.setBrand(brand)
            brands.forEach { ShadowSystemProperties.override(it[1] as String, if (it[1] == property) value as String else "") }
            newProcess()
            val list = repairList()
            started() // 已适配的机型打开列表即先去第一项待开启的设置
            // 自启动：打开本厂商的自启动管理，叠上本厂商的引导
            row(list, "保持来电秀正常启动").performClick()
            ShadowLooper.idleMainLooper(200, MILLISECONDS)
            val (settings, guide) = started()
            assertEquals(brand, startup, settings.component?.className)
            assertEquals(brand, (guidePage as Class<*>).name, guide.component?.className)
            @Suppress("UNCHECKED_CAST")
            open(guidePage as Class<Activity>, guide)
        }
    }

    /** 华为：读得到规则库里的 EMUI 适配项即为已适配的机型 */
    @Test
    fun romRulesOnSdCardMayCarryNewKeys() {
        ShadowBuild.setManufacturer("HUAWEI"); ShadowBuild.setBrand("HUAWEI")
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.1")
        // 存储卡上的新版规则库多了说明字段
        File(Environment.getExternalStorageDirectory(), "rom_match_config.json").writeText("""{"version": 2, "note": "新版", "rom_items": [
            {"rom_id": 2, "rom_name": "EMUI", "rom_desc": "华为",
             "feature_items": [{"key": "ro.build.version.emui", "value": "emotionui", "condition": "contain", "desc": "EMUI"}]}]}""")
        newProcess()
        repairList()
        // 已适配的机型打开列表即先去第一项待开启的设置，不必先开无障碍
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started().first().action)
    }

    @Test
    fun vivoGuideToastTellsTheLastClosedGuide() {
        ShadowBuild.setManufacturer("vivo"); ShadowBuild.setBrand("vivo")
        ShadowSystemProperties.override("ro.vivo.os.build.display.id", "Funtouch OS_9")
        newProcess()
        ShadowSettings.setCanDrawOverlays(false)
        val list = repairList()
        started()
        // 逐项去设置：引导页点“我知道了”关掉后，提示在设置页上接着显示
        for (name in listOf("展示来电视频", "保持来电秀正常启动")) {
            row(list, name).performClick()
            ShadowLooper.idleMainLooper(200, MILLISECONDS)
            val guide = open(PermissionVivoGuideActivity::class.java, started().last()).get()
            guide.findViewById<View>(LR.id.btn_set).performClick()
        }
        GuideToast.lastShownTime = 0 // 同一 JVM 里此前的提示按真实时钟计间隔
        ShadowLooper.idleMainLooper(1600, MILLISECONDS)
        assertEquals("自启动", (GuideToast.toast.view as GuideToastView).contentView.text.toString())
    }
}
