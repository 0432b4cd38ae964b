/*
 * Previews an incoming-call screen: the accept icon bounces up 100 px and back every 500 ms for as
 * long as the view is visible, and a Lottie animation can be shown or hidden. Taps on accept,
 * refuse and set call show all go to one OnPreviewClickListener, which gets the tapped view so the
 * host can tell the three apart. The bounce starts and stops from setVisibility and
 * detachAllViewsFromParent.
 */
package com.alvaza.app.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import app.databinding.CallShowPreviewBinding
import app.util.setVisible

class CallShowPreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val animator: ObjectAnimator
    private var listener: OnPreviewClickListener? = null
    private val lottieView: LottieAnimationView

    init {
        val binding = CallShowPreviewBinding.inflate(LayoutInflater.from(context), this, true)
        animator = ObjectAnimator
            .ofFloat(binding.ivItemAccept, "translationY", 0f, -100f, 0f)
            .apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
            }
        binding.ivItemAccept.setOnClickListener(this)
        binding.ivItemRefuse.setOnClickListener(this)
        binding.tvSetCallShow.setOnClickListener(this)
        lottieView = binding.lottieView
    }

    fun stopAnimator() {
        if (animator.isRunning) {
            animator.cancel()
        }
    }

    fun hideLottie() {
        lottieView.apply {
            this.setVisible(false)
            // Visibility changes at once, while the animation is stopped in a posted Runnable that
            // cancels only if it is still playing.
            this.post(HideLottieRunnable(this))
        }
    }

    fun showLottie() {
        lottieView.apply {
            this.setVisible(true)
            // Playback starts on a later pass of the message loop and is skipped if already
            // animating, so repeated calls don't restart it.
            this.post(ShowLottieRunnable(this))
        }
    }

    /**
     * Stops the endless bounce when the children are detached.
     */
    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        stopAnimator()
    }

    override fun onClick(v: View) {
        listener?.onPreviewClick(v)
    }

    fun setListener(listener: OnPreviewClickListener) {
        this.listener = listener
    }

    /**
     * Keeps the bounce in step with visibility: VISIBLE starts it if idle, and INVISIBLE or GONE
     * cancel it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (!animator.isRunning) {
                animator.start()
            }
        } else {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
    }

    /**
     * Holds only the Lottie view, so the posted work doesn't keep a reference to the outer
     * preview.
     */
    class HideLottieRunnable(private val lottie: LottieAnimationView) : Runnable {
        override fun run() {
            if (lottie.isAnimating) {
                lottie.cancelAnimation()
            }
        }
    }

    class ShowLottieRunnable(private val lottie: LottieAnimationView) : Runnable {
        override fun run() {
            if (!lottie.isAnimating) {
                lottie.playAnimation()
            }
        }
    }

    interface OnPreviewClickListener {
        fun onPreviewClick(view: View?)
    }
}
