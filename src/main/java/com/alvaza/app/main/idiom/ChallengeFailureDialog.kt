/*
 * A dialog that back presses and outside touches cannot cancel; its close icon and give-up button
 * both only dismiss it. Each time it starts, its window width is reset to 80% of the screen width.
 */
package com.alvaza.app.main.idiom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsSize
import app.main.AppFactory
import app.databinding.DialogChallengeFailureBinding
import com.alvaza.app.main.alert.BaseDialog

/**
 * 挑战失败弹窗
 */
class ChallengeFailureDialog protected constructor(activity: AppCompatActivity) :
    BaseDialog<DialogChallengeFailureBinding>(activity) {

    override fun inflateBinding(inflater: LayoutInflater): DialogChallengeFailureBinding {
        return DialogChallengeFailureBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.btnGiveUp.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, after the window exists, so the width is reapplied each
        // time. For example, a 1080 px wide screen gives 864 px.
        val width: Int = (UtilsSize.getScreenWidth(AppFactory.getApp()) * 0.8f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
