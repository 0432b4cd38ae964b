/*
 * Popup activity for a coin shortage. Close reports sendCoinLackClick(true) and finishes. The
 * button reports false, dispatches event_change_tab on Bus with the earn-coins tab index, and then
 * finishes.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AlertGoldShortBinding
import app.log.MineReport
import app.main.alert.BaseAlertActivity
import app.tab.TabConfig
import com.alvaza.app.core.Bus

class GoldShortAlert : BaseAlertActivity<AlertGoldShortBinding>() {

    override fun onFinished() {
        onLayout()
    }

    override fun inflateBinding(inflater: LayoutInflater) = AlertGoldShortBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            MineReport.sendCoinLackClick(true)
            finish()
        }
        viewBinding.button.setOnClickListener {
            MineReport.sendCoinLackClick(false)
            // Subscribers to event_change_tab receive TabConfig.earnCoinsTabIndex as the tab to
            // switch to.
            Bus.dispatch("event_change_tab", TabConfig.earnCoinsTabIndex)
            finish()
        }
    }
}
