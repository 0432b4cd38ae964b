/*
 * A non-cancellable dialog built on the ad dialog base with ads switched off, which spins a light
 * image while shown. The rotation starts in show. dismiss stops it, along with any running
 * lottieView animation. The same animation object is reused across shows.
 */
package com.alvaza.app.main.idiom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CoinCommonIdiomBinding
import com.alvaza.app.main.alert.BaseAdDialog
import app.util.clipCorner
import melsarex.MelsaRex

class IdiomDialog protected constructor(activity: AppCompatActivity) : BaseAdDialog<CoinCommonIdiomBinding>(activity) {

    private val helper = MelsaRex()

    /**
     * Turns from 0 to 359 degrees around the view's own centre (0.5 of its width and height). One
     * turn takes 1.5 s at constant speed, and it repeats until cancelled.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.repeatCount = Animation.INFINITE
        duration = 1500L
        this.interpolator = LinearInterpolator()
    }

    override fun inflateBinding(inflater: LayoutInflater): CoinCommonIdiomBinding {
        return CoinCommonIdiomBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // Ads are turned off, but the ad container still gets its corners clipped with a radius
        // argument of 10.
        setAdEnabled(false)

        viewBinding.flAdContainer.clipCorner(10)
        // text 不会正常返回，此处之后的初始化不会执行
        helper.getText()
    }

    override fun show() {
        super.show()
        // super.show runs onCreate on the first call, so the views exist before the animation
        // starts.
        viewBinding.ivLight.startAnimation(rotateAnimation)
    }

    override fun dismiss() {
        super.dismiss()
        // The animation is both cancelled and cleared from the view, so the next show starts it
        // again from the beginning.
        rotateAnimation.cancel()
        if (viewBinding.lottieView.isAnimating) {
            viewBinding.lottieView.cancelAnimation()
        }
        viewBinding.ivLight.clearAnimation()
    }
}
