/*
 * Success dialog whose title and icon are chosen by an integer type passed to the constructor.
 * onCreate fills in the layout and rounds the ad container's corners. When the base dialog reports
 * dismissal, AlertAdConfig.shouldShowCloseAd is called.
 */
package com.alvaza.app.main.alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.AlertSettingRingSuccessBinding
import app.priretra.AlertAdConfig
import app.util.clipCorner
import androidx.appcompat.app.AppCompatActivity
import com.hx.beauty.wallpaper.show.R

class SettingSuccessAlert(context: AppCompatActivity, private var type: Int) :
    BaseDialog<AlertSettingRingSuccessBinding>(context) {

    companion object FACTORY {
        /**
         * Shows the dialog right away and returns it typed as Dialog, so callers get only the
         * platform dialog API.
         */
        fun createAndShow(context: AppCompatActivity, type: Int): Dialog {
            return SettingSuccessAlert(context, type).apply {
                show(true, true)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): AlertSettingRingSuccessBinding =
        AlertSettingRingSuccessBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values 50, 51 and 52 each set a matching title and icon; any other type keeps
        // whatever the layout defines.
        when (type) {
            50 -> {
                viewBinding.tvTitle.text = "铃声设置成功"
                viewBinding.ivIcon.setImageResource(R.drawable.icon_alert_ring)
            }

            51 -> {
                viewBinding.tvTitle.text = "来电秀设置成功"
                viewBinding.ivIcon.setImageResource(R.drawable.icon_alert_phone)
            }

            52 -> {
                viewBinding.tvTitle.text = "壁纸设置成功"
                viewBinding.ivIcon.setImageResource(R.drawable.icon_alert_wall)
            }
        }
        // Rounds the ad container's corners using a value of 10.
        viewBinding.flAd.clipCorner(10)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This override and dismiss below only delegate to the base class.
     */
    override fun show(cancelAble: Boolean, cancelOutside: Boolean) {
        super.show(cancelAble, cancelOutside)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDialogDismissed() {
        AlertAdConfig.shouldShowCloseAd()
    }
}
