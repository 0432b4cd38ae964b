/*
 * Each call yields a new empty AnimationSet with a shared interpolator.
 */
package com.alvaza.app.main.call

import android.view.animation.AnimationSet

object OutAnimationSetFactory: () -> AnimationSet {
    override fun invoke(): AnimationSet {
        return AnimationSet(true)
    }
}
