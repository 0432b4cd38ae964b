/*
 * Each call yields a new empty AnimationSet sharing one interpolator.
 */
package com.alvaza.app.main.call

import android.view.animation.AnimationSet

object InAnimationSetFactory: () -> AnimationSet {
    override fun invoke(): AnimationSet {
        return AnimationSet(true)
    }
}
