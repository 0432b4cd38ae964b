/*
 * Shows a permission prompt dialog whose text and buttons depend on alertType, and turns the way
 * it closes into one ProgressListener call. Pressing tvSure marks the dialog confirmed before
 * dismissing it, so the dismiss listener calls onProgress with alertType. Any other dismissal,
 * including close, cancel or a touch outside, calls cancel. Type 51 also sends AuthorityReport
 * events and plays the lottie view, which dismiss stops.
 */
package com.alvaza.app.main.alert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SettingPermissionTwoBinding
import app.log.AuthorityReport
import app.util.gone
import app.util.getStringById
import app.util.visible
import app.main.alert.ProgressListener
import com.hx.beauty.wallpaper.show.R

class VideoSettingAlert(activity: AppCompatActivity) :
    BaseDialog<SettingPermissionTwoBinding>(activity) {

    companion object {
        /**
         * The two-argument constructor sets alertType before show, so onCreate sees it.
         */
        fun createAndShow(context: AppCompatActivity, type: Int): VideoSettingAlert {
            val alert = VideoSettingAlert(context, type)
            alert.show(true, true)
            return alert
        }
    }

    var listener: ProgressListener? = null

    private var confirmed = false

    /**
     * Stays -1 with the one-argument constructor; onCreate then styles neither branch and keeps
     * the layout's defaults.
     */
    var alertType = -1

    constructor(activity: AppCompatActivity, alertType: Int) : this(activity) {
        this.alertType = alertType
    }

    override fun dismiss() {
        super.dismiss()
        // Only type 51 starts the lottie animation, so this cancel matters only there.
        if (viewBinding.lottieView.isAnimating) {
            viewBinding.lottieView.cancelAnimation()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SettingPermissionTwoBinding {
        return SettingPermissionTwoBinding.inflate(inflater)
    }

    fun setProgressListener(listener: ProgressListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            if (alertType == 51) {
                AuthorityReport.sendShowTurned(false)
            }
        }

        viewBinding.tvSure.setOnClickListener {
            // Set before dismiss so that the dismiss listener takes the onProgress branch.
            confirmed = true
            dismiss()
            if (alertType == 51) {
                AuthorityReport.sendShowTurned(true)
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            if (alertType == 51) {
                AuthorityReport.sendGiveUp()
            }
            dismiss()
        }

        // Runs on every dismissal; with no listener set, nothing is called.
        setOnDismissListener {
            if (confirmed) {
                listener?.onProgress(alertType)
            } else {
                listener?.cancel()
            }
        }
        // Type 51 shows both buttons and the animation; type 50 hides cancel, so only close,
        // tvSure or an outside touch can end it.
        if (alertType == 51) {
            viewBinding.ivIcon.setBackgroundResource(R.drawable.icon_alert_permission)
            viewBinding.tvContent.text = "权限全部开启\n即可设置来电秀哦~"
            viewBinding.tvCancel.visible()
            viewBinding.tvSure.visible()
            viewBinding.tvSure.text = "立即开启"
            viewBinding.tvCancel.text = getStringById(R.string.later_set)
            viewBinding.lottieView.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        } else if (alertType == 50) {
            viewBinding.ivIcon.setBackgroundResource(R.drawable.icon_alert_permission)
            viewBinding.tvContent.text = "允许修改系统设置\n铃声才能设置成功"
            viewBinding.tvCancel.gone()
            viewBinding.tvSure.visible()
            viewBinding.tvSure.text = "去开启"
        }
    }
}
