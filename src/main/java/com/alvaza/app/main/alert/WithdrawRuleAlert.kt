/*
 * Shows withdrawal rules in an alert that takes no extras, sends no reports and closes on either
 * ivClose or button.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AlertWithdrawRuleBinding
import app.main.alert.BaseAlertActivity

class WithdrawRuleAlert : BaseAlertActivity<AlertWithdrawRuleBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) =
        AlertWithdrawRuleBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both buttons only finish, so no result goes back to the opener.
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
        viewBinding.button.setOnClickListener {
            finish()
        }
    }
}
