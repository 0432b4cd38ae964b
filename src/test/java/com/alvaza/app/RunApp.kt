package com.alvaza.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ApiTest
import java.io.File

/**
 * 像手机一样启动应用（README 的运行命令）：先在本机启动接口替身，再创建 Application，打开清单里的启动页，
 * 同意首次启动的授权弹窗，跟随启动的页面，打印到达页面的可见文字并截图到 target/screen.png。
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : ApiTest() {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Application: ${app.javaClass.name}")
        var activity: Activity = start(launch)
        while (true) {
            // 首次启动的授权弹窗：点同意
            val agree = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<View>(app.resources.getIdentifier("tv_agree", "id", app.packageName))
            if (agree != null) {
                agree.performClick()
                ShadowLooper.idleMainLooper()
                continue
            }
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) {
                // 系统的运行时权限弹窗：点允许
                val request = shadowOf(activity).lastRequestedPermission
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                ShadowLooper.idleMainLooper()
                continue
            }
            activity = start(next)
        }
        // 等接口（登录、金币配置、首页视频列表）的应答回到页面
        await { api.requests.contains("list") }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        println("Screen: ${activity.javaClass.name}")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog: ${it.javaClass.name}") }
        texts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${out.absolutePath}")
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("Start: ${cls.name}")
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
