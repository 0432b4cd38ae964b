/*
 * Shows an overlay with a Lottie animation, a title picked from a string array by state code, and
 * a tip; hideLoading stops the animation and removes the overlay from layout.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.ViewSetLoadingBinding
import com.hx.beauty.wallpaper.show.R

class SetLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var binding = ViewSetLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    private val titles = context.resources.getStringArray(R.array.array_title_setting)

    fun showLoadingState(state: Int) {
        visibility = View.VISIBLE
        // Starting only when idle lets showLoadingState be called again to change the text without
        // restarting the animation.
        if (!binding.settingLottie.isAnimating) {
            binding.settingLottie.playAnimation()
        }
        // the state code picks the title
        binding.tvTitle.text = when (state) {
            // Codes 50, 51 and 52 map to array entries 1, 0 and 2, so the array needs at least
            // three entries; any other code clears the title.
            50 -> titles[1]
            51 -> titles[0]
            52 -> titles[2]
            else -> ""
        }
        // Only code 51 gets tip_wait_set_call; every other code, unknown ones included, shows
        // tip_wait_set.
        binding.tvTip.setText(
            if (state == 51) R.string.tip_wait_set_call else R.string.tip_wait_set
        )
    }

    fun hideLoading() {
        if (binding.settingLottie.isAnimating) {
            binding.settingLottie.cancelAnimation()
        }
        visibility = View.GONE
    }
}
