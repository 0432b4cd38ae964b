/*
 * Popup that either drops the pending ring request when closed or, through the watch-ad button,
 * shows a toast and marks the current item as played before finishing.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.RingAdAlertBinding
import app.main.AppFactory
import app.ring.RingMgr
import app.main.alert.BaseAlertActivity
import app.util.showToast

class SettingRingAdAlert : BaseAlertActivity<RingAdAlertBinding>() {

    private val ringMgr: RingMgr = AppFactory.getInstance().createInstance(RingMgr::class.java)

    override fun inflateBinding(inflater: LayoutInflater): RingAdAlertBinding {
        return RingAdAlertBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaving without watching discards the pending request through resetPending.
        viewBinding.ivClose.setOnClickListener {
            ringMgr.resetPending()
            finish()
        }

        viewBinding.tvWatchAd.setOnClickListener {
            showToast("看广告")
            ringMgr.markCurrentPlayed()
            finish()
        }
    }
}
