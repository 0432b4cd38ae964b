/*
 * Shows a withdrawal-success alert that reports how it was closed and can open the withdrawal
 * record screen.
 */
package com.alvaza.app.main.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AlertWithdrawSuccessBinding
import app.log.MineReport
import app.main.alert.BaseAlertActivity
import com.alvaza.app.main.withdraw.WithdrawRecordActivity

class WithdrawSuccessAlert : BaseAlertActivity<AlertWithdrawSuccessBinding>() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, WithdrawSuccessAlert::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, as with
            // TakeGoldAlert.launch.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onFinished() {
        onLayout()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        AlertWithdrawSuccessBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            // Close reports sendCashout(true) and the main button reports false, so the flag tells
            // the two exits apart.
            MineReport.sendCashout(true)
            finish()
        }
        viewBinding.button.setOnClickListener {
            MineReport.sendCashout(false)
            // WithdrawRecordActivity starts before finish, so it takes this alert's place on the
            // stack.
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
            finish()
        }
    }
}
