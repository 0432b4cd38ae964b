/*
 * Shows a fixed icon that periodically wobbles. shakeRunnable starts a rotation animation and
 * reposts itself every repeatInterval, so a burst plays every 10 s until stopShaking removes the
 * pending post. observeLifecycle ties starting and stopping to ON_START and ON_STOP of the given
 * owner.
 */
package com.alvaza.app.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hx.beauty.wallpaper.show.R

class ShakeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val repeatInterval = 10 * 1000L

    private val mAnimator by lazy {
        // Rotates left 30°, back, right 30° and back in 600 ms; repeatCount 2 plays this three
        // times, about 1.8 s per burst. The animator is created lazily on first use.
        ObjectAnimator.ofFloat(this, "rotation", 0f, -30f, 0f, 30f, 0f).apply {
            repeatCount = 2
            duration = 600
        }
    }

    private var shakeRunnable = object : Runnable {
        override fun run() {
            mAnimator.start()
            postDelayed(this, repeatInterval)
        }
    }

    init {
        setImageResource(R.drawable.ic_video_fetch_more)
    }

    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    startShaking()
                } else if (event == Lifecycle.Event.ON_STOP) {
                    stopShaking()
                }
            }
        })
    }

    fun startShaking() {
        // Cancels any burst in progress before the posted runnable starts a new one right away.
        mAnimator.cancel()
        post(shakeRunnable)
    }

    fun stopShaking() {
        // Removing the callback first ends the repeat chain, so the cancel is not followed by a
        // new burst.
        removeCallbacks(shakeRunnable)
        if (mAnimator.isRunning) mAnimator.cancel()
    }
}
