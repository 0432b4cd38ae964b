package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import cm.lib.utils.UtilsSize
import app.priretra.PrireTraConfig
import app.main.AppFactory

abstract class BaseAdDialog<T : ViewBinding>(activity: AppCompatActivity) : BaseDialog<T>(activity) {

    open val widthRatio = 0.8f

    var adEnabled = true

    override fun onDialogDismissed() {
        if (adEnabled && PrireTraConfig.shouldShowCloseAd()) {
            PrireTraConfig.recordAlertClose()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout((UtilsSize.getScreenWidth(AppFactory.getApp()) * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
