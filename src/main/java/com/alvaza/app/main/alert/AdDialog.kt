/*
 * Shows a non-cancelable ad popup in which the title, gold line, message, both buttons, close icon
 * and Lottie animation are each shown or hidden according to the AlertConfig. onCreate binds
 * everything once. show starts an endless spin on ivLight, and dismiss stops that spin along with
 * the Lottie animation. Each click runs its AlertConfig callback, if one is set, and then
 * dismisses.
 */
package com.alvaza.app.main.alert

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogCoinCommonBinding
import app.main.alert.AlertConfig
import app.util.clipCorner
import app.util.getColorById
import app.util.setSizeSpan
import com.hx.beauty.wallpaper.show.R

class AdDialog(val builder: AlertConfig, activity: AppCompatActivity) : BaseAdDialog<DialogCoinCommonBinding>(activity) {

    /**
     * Turns 0 to 359 degrees about the view's own centre every 1500 ms, forever, at constant
     * speed.
     */
    private val rotateAnimation = RotateAnimation(
        0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.repeatCount = Animation.INFINITE
        duration = 1500L
        this.interpolator = LinearInterpolator()
    }

    /**
     * viewBinding is assigned only in onCreate, so this relies on the dialog having been created
     * first.
     */
    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        if (viewBinding.lottieView.isAnimating) {
            viewBinding.lottieView.cancelAnimation()
        }
        viewBinding.ivLight.clearAnimation()
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogCoinCommonBinding {
        return DialogCoinCommonBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so only the click handlers below dismiss.
        setCancelable(false)
        viewBinding.apply {
            flAdContainer.clipCorner(10)
            builder.title?.let {
                tvTitle.text = it
            } ?: run {
                tvTitle.isVisible = false
            }
            // A gold value of -1 hides the line. Otherwise, for example, 50 becomes "50", is put
            // into format_gold, and setSizeSpan is given "50" and 35 to style that number.
            if (builder.gold == -1) {
                tvGold.isVisible = false
            } else {
                val goldNum = builder.gold.toString()
                val showContent = context.getString(R.string.format_gold, goldNum)
                tvGold.text = SpannableString(showContent).also {
                    it.setSizeSpan(goldNum, 35)
                }
            }
            builder.message?.let {
                tvContent.text = it
            } ?: run {
                tvContent.isVisible = false
            }
            builder.confirmText?.let {
                btnOne.setText(it)
            } ?: run {
                btnOne.isVisible = false
            }
            builder.cancelText?.let {
                btnTwo.text = it
            } ?: run {
                btnTwo.isVisible = false
            }
            btnOne.setIconVisible(builder.dismissible)
            // The animation runs if either flag is set. The allowBack block below can override
            // this using hideOnTouch alone: with dismissible true, hideOnTouch false and allowBack
            // true, it ends up hidden.
            if (builder.dismissible || builder.hideOnTouch) {
                lottieView.isVisible = true
                lottieView.playAnimation()
            } else {
                lottieView.isVisible = false
                lottieView.cancelAnimation()
            }
            btnOne.setOnClickListener {
                builder.onConfirm?.invoke(it)
                dismiss()
            }
            btnTwo.setOnClickListener {
                builder.onCancel?.invoke(it)
                dismiss()
            }
            // Without showCloseIcon the icon is hidden and gets no listener, so onNeutral never
            // fires.
            if (!builder.showCloseIcon) {
                ivClose.isVisible = false
            } else {
                ivClose.setOnClickListener {
                    builder.onNeutral?.invoke(it)
                    dismiss()
                }
            }
            // allowBack switches to the alternate background, title colour and a plain grey second
            // button. The header image changes only when showBorder is false.
            if (builder.allowBack) {
                group.setBackgroundResource(R.drawable.bg_idiom_dialog)
                if (!builder.showBorder) {
                    ivHeader.setImageResource(R.drawable.ic_idiom_dialog_failed)
                }
                tvTitle.setTextColor(Color.parseColor("#A74F0F"))
                btnTwo.background = null
                btnTwo.setTextColor(getColorById(R.color.color_gray_666))
                if (builder.hideOnTouch) {
                    lottieView.isVisible = true
                    lottieView.playAnimation()
                } else {
                    lottieView.isVisible = false
                    lottieView.cancelAnimation()
                }
            }
        }
    }

    /**
     * super.show creates the dialog if needed, so the binding exists before the spin starts.
     */
    override fun show() {
        super.show()
        viewBinding.ivLight.startAnimation(rotateAnimation)
    }
}
