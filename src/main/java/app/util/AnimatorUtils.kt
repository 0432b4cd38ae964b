package app.util

import android.animation.Animator

object AnimatorUtils {
    fun cancel(animator: Animator?) {
        animator?.cancelAnimator()
    }
}
