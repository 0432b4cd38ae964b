/*
 * Shows a red-packet dialog whose gift image pulses and whose whole content area forwards taps to
 * a single listener set through setClickListener. The dialog never dismisses itself on a tap, so
 * closing it is up to that listener. onStart sizes the window to 80% of the screen width and
 * restarts the pulse, and dismiss stops it.
 */
package com.alvaza.app.main.alert

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.databinding.NewHongbaoDialogBinding
import app.main.AppFactory
import app.util.setDoubleCheckOnClickListener
import cm.lib.utils.UtilsSize

class NewRedPackageDialog(activity: AppCompatActivity) : BaseDialog<NewHongbaoDialogBinding>(activity) {

    /**
     * Null until setClickListener is called, and taps made before that are ignored.
     */
    private var clickListener: ((view: View) -> Unit)? = null
    private var pulseAnimator: ObjectAnimator? = null // 心跳动画

    override fun dismiss() {
        // The animation is cancelled after super.dismiss, the reverse of the order
        // NewOneRewardDialog uses.
        super.dismiss()
        // 停止动画
        pulseAnimator?.cancel()
    }

    fun setClickListener(listener: (view: View) -> Unit) {
        clickListener = listener
    }

    override fun inflateBinding(inflater: LayoutInflater): NewHongbaoDialogBinding {
        return NewHongbaoDialogBinding.inflate(inflater)
    }

    private fun startPulseAnimation() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f)
        pulseAnimator =
            ObjectAnimator.ofPropertyValuesHolder(viewBinding.ivGift, scaleX, scaleY).apply {
                duration = 400L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
                start()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-check listener is used for the whole content root, so one tap area covers the
        // dialog.
        viewBinding.contentRoot.setDoubleCheckOnClickListener { v ->
            clickListener?.invoke(v)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancels the animator left from an earlier start before a new one is created below.
        pulseAnimator?.cancel()
        // Width is 80% of the screen width: a 1080 px wide screen gives 864 px, and the height
        // wraps the content.
        window?.setLayout(
            (UtilsSize.getScreenWidth(AppFactory.getApp()) * 0.8).toInt(), // Set width
            ViewGroup.LayoutParams.WRAP_CONTENT // Set height
        )
        startPulseAnimation()
    }

}
