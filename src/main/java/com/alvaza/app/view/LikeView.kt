/*
 * Wraps an inflated layout whose icon stays invisible until a double tap, and tells single taps
 * from double taps by counting clicks over a fixed delay. Each click bumps clickCount and
 * schedules a check duration ms later. The first check to run reads the count, fires the matching
 * listener callback and resets the count. On a double tap, startLikeAnimation plays a
 * grow-and-fade on the icon.
 */
package com.alvaza.app.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.AnimatorUtils
import com.hx.beauty.wallpaper.show.R

class LikeView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes),
    View.OnClickListener {
    private val duration = 400L

    private lateinit var likeIcon: ImageView
    private var listener: LikeViewListener? = null
    private var clickCount: Int = 0
    private var animator: ValueAnimator? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.view_like_layout,
                this,
                true
            )
        view.setOnClickListener(this)
        likeIcon = view.findViewById(R.id.iv_like)
        likeIcon.alpha = 0f
    }


    override fun onClick(v: View) {
        clickCount += 1

        // Two taps within 400 ms: the first check sees 2, animates and calls onDoubleLike, then
        // the second check sees 0 and does nothing. A count other than 1 or 2 fires no callback.
        postDelayed({
            if (clickCount == 1) {
                listener?.onSingleLike()
            }

            if (clickCount == 2) {
                startLikeAnimation()
                listener?.onDoubleLike()
            }
            clickCount = 0
        }, duration)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    fun setListener(listener: LikeViewListener) {
        this.listener = listener
    }

    fun cancelAnimation() {
        AnimatorUtils.cancel(animator)
    }

    fun startLikeAnimation() {
        likeIcon.alpha = 1.0f
        likeIcon.scaleX = 0f
        likeIcon.scaleY = 0f
        // Cancels a running animation so a repeated double tap restarts from zero scale instead of
        // two animators updating the icon at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator?.duration = 1000
        // Over 1000 ms the icon grows from 0 to full size while its alpha falls from 1 to 0, so it
        // ends invisible again.
        animator?.addUpdateListener { animation ->
            val value = (animation!!.animatedValue as Float)
            likeIcon.scaleX = value
            likeIcon.scaleY = value
            likeIcon.alpha = 1 - value
        }
        animator?.start()
    }

    interface LikeViewListener {

        fun onDoubleLike()

        fun onSingleLike()
    }
}
