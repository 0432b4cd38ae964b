/*
 * Collects a feedback form and sends it through CallShowMgr. The submit button checks the contact
 * field first and then the description. It stops with a toast at the first empty field and calls
 * submitFeedback only when both are filled. The outcome arrives later through the observer
 * registered in onCreate, which closes the screen on success and keeps it open on failure.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import cm.logic.utils.ToastUtils
import app.main.AppFactory
import app.callshow.CallShowMgr
import app.callshow.CallShowObserver
import app.databinding.ActivitySuggestBinding
import app.log.MineReport
import app.main.base.BaseActivity
import app.tab.ToastHelper

class SuggestActivity : BaseActivity<ActivitySuggestBinding>() {

    private val feedbackModel: CallShowMgr by lazy {
        AppFactory.getInstance().createInstance(CallShowMgr::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySuggestBinding {
        return ActivitySuggestBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnSubmit.setOnClickListener {
            // Reported on every tap, before validation, so rejected attempts are counted too.
            MineReport.sendFeedbackSubmit()
            val contact = viewBinding.edtConnect.text
            if (TextUtils.isEmpty(contact)) {
                ToastUtils.show("请填写联系方式")
                return@setOnClickListener
            }
            val contactText = contact.toString()
            val content = viewBinding.edtDescribe.text
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请填写问题描述")
                return@setOnClickListener
            }
            feedbackModel.submitFeedback(content.toString(), contactText)
        }
        feedbackModel.addListener(this, object : CallShowObserver {
            override fun onFeedbackResult(isSuccess: Boolean) {
                if (isSuccess) {
                    ToastHelper.showToast("我们已经收到您的反馈，感谢对我们支持")
                    onBackPressed()
                } else {
                    // On failure the form keeps its text, so the user can tap submit again.
                    ToastUtils.show("请检查网络或稍后重试\n <- _ ->")
                }
            }
        })
    }
}
