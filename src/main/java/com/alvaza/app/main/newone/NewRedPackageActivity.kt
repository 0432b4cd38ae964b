/*
 * Shows a red-package screen with two exits. Close simply goes back. The get-cash button first
 * dispatches a tab-change event on the Bus and reports a cash-out, then goes back.
 */
package com.alvaza.app.main.newone

import android.os.Bundle
import android.view.LayoutInflater
import com.alvaza.app.core.Bus
import app.databinding.NewRedPackageBinding
import app.log.NewCashReport
import app.main.base.BaseActivity

class NewRedPackageActivity : BaseActivity<NewRedPackageBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): NewRedPackageBinding {
        return NewRedPackageBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = 0xFFEC5949.toInt()
        viewBinding.ivClose.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvGetCash.setOnClickListener {
            // Dispatched before onBackPressed, so the event is sent while this activity is still
            // running.
            Bus.dispatch("event_change_tab", 99)
            NewCashReport.sendCashout()
            onBackPressed()
        }
    }
}
