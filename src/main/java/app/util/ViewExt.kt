package app.util

import android.animation.Animator
import android.app.Activity
import android.graphics.Color
import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView

// View 常用扩展

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleView")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun setVisibleGoneState(view: View, visible: Boolean) = view.setVisible(visible)

/** 防重复点击 */
fun View.setDoubleCheckOnClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            onClick(it)
        }
    }
}

/** 圆角裁剪，半径单位 dp */
fun View.clipCorner(radiusDp: Int) {
    val radius = radiusDp * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun View.cancelAnimator() {
    if (this is LottieAnimationView) cancelAnimation()
    animate().cancel()
    clearAnimation()
}

fun Animator.cancelAnimator() {
    removeAllListeners()
    cancel()
}

/** 沉浸式状态栏 */
fun setImmersive(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}
