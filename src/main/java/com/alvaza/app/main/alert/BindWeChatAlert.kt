/*
 * Popup activity asking the user to bind a payment account. The close icon reports
 * sendWechatTips(true) and finishes. The main button reports false, hands this activity and 2 to
 * BindPayApi.startBind, and then finishes.
 */
package com.alvaza.app.main.alert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AlertBindWeChatBinding
import app.log.MineReport
import app.main.AppFactory
import app.main.alert.BaseAlertActivity
import app.mine.bind.BindPayApi

class BindWeChatAlert : BaseAlertActivity<AlertBindWeChatBinding>() {

    companion object Launcher {
        /**
         * Packs money, type and withdraw_type into the intent as extras before starting the alert.
         */
        fun start(money: String, type: Int, withdrawType: Int, context: Context) {
            context.startActivity(Intent(context, BindWeChatAlert::class.java).apply {
                putExtra("money", money)
                putExtra("type", type)
                putExtra("withdraw_type", withdrawType)
            })
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = AlertBindWeChatBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            MineReport.sendWechatTips(true)
            finish()
        }
        viewBinding.button.setOnClickListener {
            MineReport.sendWechatTips(false)
            // BindPayApi is obtained from AppFactory each time the button is tapped, and the alert
            // closes right after startBind returns.
            AppFactory.getInstance().createInstance(BindPayApi::class.java).startBind(this, 2)
            finish()
        }
    }
}
