/*
 * A one-time guide overlay: checkShowGuide shows it and starts an endless animation moving the
 * guide image up 300 px over 2 s, but only when CallShowManager reports isGuideShown and the MMKV
 * flag "guide_show" is still false. Otherwise the view is hidden. A tap anywhere on it hides it,
 * sends DetailsReport.sendNoviceChart and cancels the animator.
 */
package com.alvaza.app.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cm.lib.utils.UtilsMMkv
import app.main.AppFactory
import app.callshow.manager.CallShowManager
import app.databinding.GuideLayoutBinding
import app.log.DetailsReport
import app.util.gone
import app.util.visible

class GuideView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {
    private val binding = GuideLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var animator: ObjectAnimator? = null

    init {
        binding.root.setOnClickListener(this)
    }

    fun cancelAnimator() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null;
    }

    fun checkShowGuide() {
        val callShowManager = AppFactory.getInstance().createInstance(CallShowManager::class.java)
        if (callShowManager.isGuideShown() && !UtilsMMkv.getBoolean("guide_show", false)) {
            visible()
            startAnimator()
            // The flag is written as soon as the guide is shown, so later checks hide it even if
            // it was never tapped.
            UtilsMMkv.putBoolean("guide_show", true)
        } else {
            gone()
        }
    }

    fun startAnimator() {
        animator = ObjectAnimator.ofFloat(binding.ivGuide, "translationY", 0f, -300f)
        animator?.apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
            start()
        }
    }

    override fun onClick(v: View?) {
        gone()
        DetailsReport.sendNoviceChart()
        cancelAnimator()
    }
}
