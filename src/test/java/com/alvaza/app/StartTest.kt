package com.alvaza.app

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import cm.lib.utils.UtilsPermissions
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
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // 主页面：底部 tab 栏与页面一一对应
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(5, main.viewBinding.tabLayout.tabs.size)
        assertEquals(5, main.viewBinding.viewPager.adapter!!.count)
    }
}
