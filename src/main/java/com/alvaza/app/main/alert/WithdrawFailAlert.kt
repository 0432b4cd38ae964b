/*
 * Shows a full-screen withdrawal-failure alert whose close and task buttons both only finish it,
 * and sends one cash_fail show report per onCreate.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AlertWithdrawFailBinding
import app.log.AlertReport
import app.main.alert.BaseAlertActivity

class WithdrawFailAlert :
    BaseAlertActivity<AlertWithdrawFailBinding>() {
    override fun onFinished() {
        onLayout()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        AlertWithdrawFailBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to fill the parent in width and height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCloseButtonVisible(viewBinding.ivClose)
        viewBinding.ivClose.setOnClickListener { finish() }
        viewBinding.tvTakeGoldTask.setOnClickListener { finish() }
        // The report is sent on each creation, including recreation.
        AlertReport.sendShowFrom("cash_fail")

    }
}
