/*
 * Activity that shows the user agreement and privacy policy phrases as two tappable links, each of
 * which opens WebViewActivity with its page and title. Opening it reports a show event. Agree and
 * disagree taps report a click event carrying a type. Every exit (back, root tap, agree, disagree)
 * finishes with RESULT_OK.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.databinding.AlertAgreementGuideBinding
import app.log.AlertReport
import app.log.EventSender
import app.main.base.BaseActivity
import app.util.setClickSpan
import cm.lib.utils.UtilsLog
import com.alvaza.app.main.webview.WebViewActivity
import com.hx.beauty.wallpaper.show.R
import org.json.JSONObject

class AgreementGuideAlert : BaseActivity<AlertAgreementGuideBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): AlertAgreementGuideBinding {
        return AlertAgreementGuideBinding.inflate(inflater)
    }

    /**
     * Sends the same policy_dialog click payload, for example {"type":"agree"}, to both the local
     * log and EventSender.
     */
    private fun logPolicyEvent(type: String) {
        val params = JSONObject().apply {
            put("type", type)
        }
        UtilsLog.log("policy_dialog", "click", params)
        EventSender.reportEvent("policy_dialog", "click", params)
    }

    private fun logPolicyShown() {
        UtilsLog.log("policy_dialog", "show", null)
        EventSender.reportEvent("policy_dialog", "show", null)
    }

    /**
     * Back finishes with the same RESULT_OK as every other exit, so the result code alone does not
     * tell the exits apart.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertReport.sendShowFrom("privacy")
        logPolicyShown()
        val agreementText = "点击阅读用户协议与隐私政策"
        val target = SpannableString(agreementText)
        // Each span is placed on its phrase inside agreementText, and the colour and true flag are
        // passed through to setClickSpan.
        target.setClickSpan(ContextCompat.getColor(this, R.color.agreement_guide_text_color), "用户协议", true) {
            val url = if (TextUtils.isEmpty("http://h5.site.example/h5/User/app/showQ1-use.html")) "file:///android_asset/use.html" else "http://h5.site.example/h5/User/app/showQ1-use.html"
            WebViewActivity.start(this, url, "用户协议")
        }
        target.setClickSpan(ContextCompat.getColor(this, R.color.agreement_guide_text_color), "隐私政策", true) {
            val url = if (TextUtils.isEmpty("http://h5.site.example/h5/Privacy/app/showQ1-privacy.html")) "file:///android_asset/privacy.html" else "http://h5.site.example/h5/Privacy/app/showQ1-privacy.html"
            WebViewActivity.start(this, url, "隐私政策")
        }
        viewBinding.tvAgreement.text = target
        // Without LinkMovementMethod the click spans would not receive taps. A highlight colour of
        // 0 removes the tint on a pressed link.
        viewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvAgreement.highlightColor = 0
        viewBinding.rootCopy.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        viewBinding.tvAgree.setOnClickListener {
            logPolicyEvent("agree")
            setResult(RESULT_OK)
            finish()
        }
        viewBinding.tvUnAgree.setOnClickListener {
            logPolicyEvent("disagree")
            setResult(RESULT_OK)
            finish()
        }

    }
}
