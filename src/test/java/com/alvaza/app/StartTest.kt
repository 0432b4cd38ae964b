package com.alvaza.app

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import app.splash.SplashManager
import cm.lib.utils.UtilsPermissions
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.AgreementGuideAlert
import com.hx.beauty.wallpaper.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun click(dialog: Dialog, id: Int) {
        dialog.findViewById<TextView>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunAsksForConsentBeforeMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy is PolicyDialog)
        assertNull(shadowOf(splash).nextStartedActivity)

        // 拒绝：先看协议说明，回来后再次询问
        click(policy, R.id.tv_refuse)
        assertEquals(AgreementGuideAlert::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertFalse(UtilsPermissions.hasUserAgreePolicy())
        shadowOf(splash).receiveResult(Intent(splash, AgreementGuideAlert::class.java), android.app.Activity.RESULT_OK, null)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again is PolicyDialog && again !== policy)

        click(again, R.id.tv_agree)
        assertTrue(UtilsPermissions.hasUserAgreePolicy())
        val permission = ShadowDialog.getLatestDialog()
        assertTrue(permission is PermissionDialog)
        assertNull(shadowOf(splash).nextStartedActivity)

        click(permission, R.id.tv_refuse)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun laterRunGoesStraightToMain() {
        UtilsPermissions.setUserAgreePolicy(true)
        // 开屏管理器是进程内单例：像新进程那样从零计数
        val splashMgr = CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java) as SplashManager
        splashMgr.store.encode("key_splash_count", 0)
        splashMgr.foreground = false
        val started = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = started.get()
        assertNull(ShadowDialog.getLatestDialog())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // 主页面：底部 tab 栏与页面一一对应
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        started.pause().stop().destroy()
        assertEquals(5, main.get().viewBinding.tabLayout.tabs.size)
        assertEquals(5, main.get().viewBinding.viewPager.adapter!!.count)

        // 退到后台再回来：不足 60 秒不开屏；60 秒以上开屏，开屏页随即关掉回到原页面
        val app = RuntimeEnvironment.getApplication()
        fun away(seconds: Long): Intent? {
            main.pause().stop()
            splashMgr.lastShownTime -= seconds * 1000 // 退到后台的时刻往前拨
            main.restart().resume()
            return shadowOf(app).nextStartedActivity
        }
        assertNull(away(30))
        val back = away(61)!!
        assertEquals("${app.packageName}.action.splash", back.action)
        assertTrue(Robolectric.buildActivity(SplashActivity::class.java, back).setup().get().isFinishing)
    }
}
