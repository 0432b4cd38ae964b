/*
 * Overlays a container with a loading or error panel. attachTo adds it full-size once and wires
 * the refresh button, then setState picks a panel or hides the overlay.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.LayoutNetErrorBinding
import app.util.gone
import app.util.visible

class StateView : FrameLayout {
    val binding = LayoutNetErrorBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    constructor(context: Context) : super(context)

    enum class State {
        STATE_LOADING, STATE_ERROR, STATE_DATA
    }

    fun attachTo(contentView: ViewGroup, onRefreshCallback: () -> Unit) {
        // addView assigns default layout params, so layoutParams is non-null below and only its
        // size changes.
        contentView.addView(this)
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.tvRefresh.setOnClickListener {
            // Loading is set before the callback runs, so any state the callback sets afterwards
            // wins.
            setState(State.STATE_LOADING)
            onRefreshCallback()
        }
        // Swallows taps so they don't reach the content underneath.
        binding.root.setOnClickListener(EmptyClickListener)
    }


    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setState(state: State) {
        // Both panels are hidden first so exactly one shows; STATE_DATA hides the whole overlay.
        binding.root.visible()
        binding.llError.gone()
        binding.llLoading.gone()
        when (state) {
            State.STATE_LOADING -> binding.llLoading.visible()
            State.STATE_ERROR -> binding.llError.visible()
            else -> {
                binding.root.gone()
            }
        }
    }

}
