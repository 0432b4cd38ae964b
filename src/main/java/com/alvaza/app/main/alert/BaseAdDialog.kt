/*
 * Base for ad dialogs: on every start it sizes the window to a share of the screen width with
 * wrap-content height, and on dismissal it records a close through AlertAdConfig only while ads
 * are enabled and shouldShowCloseAd agrees.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsSize
import app.priretra.AlertAdConfig
import app.main.AppFactory

abstract class BaseAdDialog<T : ViewBinding>(activity: AppCompatActivity) : BaseDialog<T>(activity) {

    /**
     * Subclasses override this to change the share; 0.8 on a 1080 px wide screen gives 864 px.
     */
    open fun getWidthRatio() = 0.8f

    private var adEnabled = true

    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
    }

    override fun onDialogDismissed() {
        if (adEnabled && AlertAdConfig.shouldShowCloseAd()) {
            AlertAdConfig.recordAlertClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout((UtilsSize.getScreenWidth(AppFactory.getApp()) * getWidthRatio()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
