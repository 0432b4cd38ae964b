/*
 * Shows a reward dialog whose reward button pulses and whose agreement line links to the user
 * terms, the privacy policy and the withdrawal rules. Taps on the close icon and the reward button
 * are handed to two caller-set listeners. The close icon also dismisses the dialog, but the reward
 * button leaves dismissing to its listener. The pulse is rebuilt on every onStart and cancelled in
 * dismiss, so the animator field holds at most one running animation.
 */
package com.alvaza.app.main.alert

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import app.databinding.NewRewardDialogBinding
import app.util.getStringById
import app.util.setClickSpan
import com.alvaza.app.main.webview.WebViewActivity
import com.hx.beauty.wallpaper.show.R

class NewOneRewardDialog(
    activity: AppCompatActivity,
) : BaseAdDialog<NewRewardDialogBinding>(activity) {
    /**
     * Kept so that dismiss and onStart can cancel the infinitely repeating animation, which would
     * otherwise keep running against the view after the dialog closes.
     */
    private var pulseAnimator: ValueAnimator? = null // 心跳动画

    /**
     * Runs on the close icon just before the dialog dismisses itself.
     */
    var primaryClickListener: ((View) -> Unit)? = null
    /**
     * Runs on the reward button, and the dialog stays open, so the caller must dismiss it if
     * needed.
     */
    var secondaryClickListener: ((View) -> Unit)? = null

    override fun dismiss() {
        // 停止动画
        pulseAnimator?.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again when the dialog is shown again, so the previous animator is
        // cancelled first; otherwise two infinite animators would drive the same button.
        pulseAnimator?.cancel()
        startPulseAnimation() // 开始心跳动画
    }

    private fun bindViews() {
        viewBinding.ivClose.setOnClickListener {
            primaryClickListener?.invoke(it)
            dismiss()
        }

        val userService = getStringById(R.string.mine_user_service)
        val policyService = getStringById(R.string.mine_privacy)
        val withdrawalRules = getStringById(R.string.withdraw_rule_title)
        // The formatted agreement text contains all three labels, and setClickSpan is handed each
        // label's text to make that part white and clickable.
        SpannableString(
            context.getString(
                R.string.agree_rules,
                userService,
                policyService,
                withdrawalRules
            )
        ).apply {
            setClickSpan(Color.WHITE, userService) {
                WebViewActivity.start(context, "http://h5.docs.example/h5/User/qhhl/showQ1-use.html", userService)
            }
            setClickSpan(Color.WHITE, policyService) {
                WebViewActivity.start(context, "http://h5.docs.example/h5/Privacy/qhhl/showQ1-privacy.html", policyService)
            }
            setClickSpan(Color.WHITE, withdrawalRules) {
                context.startActivity(Intent(context, WithdrawRuleAlert::class.java))
            }
            viewBinding.tvAgree.run {
                // Without LinkMovementMethod the TextView does not pass taps to the click spans,
                // so none of the three links would respond.
                movementMethod = LinkMovementMethod()
                setText(this@apply)
            }
        }
        viewBinding.tvGetReward.setOnClickListener { secondaryClickListener?.invoke(it) }
    }


    override fun show() {
        super.show()
    }

    override fun getWidthRatio(): Float {
        // Passed to the base dialog's width-ratio hook; 0.95 is wider than the 0.8 screen fraction
        // the other dialogs here set directly.
        return 0.95f
    }

    private fun startPulseAnimation() {
        // Scale runs from 1 to 0.8 and back in REVERSE mode, so one shrink takes 400 ms and a full
        // beat takes 800 ms, repeating until cancelled.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f)
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(viewBinding.tvGetReward, scaleX, scaleY).apply {
            duration = 400L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): NewRewardDialogBinding {
        return NewRewardDialogBinding.inflate(inflater)
    }
}
