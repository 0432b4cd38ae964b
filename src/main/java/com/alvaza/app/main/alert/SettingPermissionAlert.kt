/*
 * Dialog that asks the user to confirm opening a setting and turns the answer into a
 * ProgressListener call once the dialog is gone. The open button records consent before
 * dismissing. The single dismiss listener then calls onProgress, or clears RingMgr's pending state
 * and calls cancel.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.SettingPermissionAlertBinding
import app.main.AppFactory
import app.ring.RingMgr
import app.main.alert.ProgressListener
import androidx.appcompat.app.AppCompatActivity

class SettingPermissionAlert(activity: AppCompatActivity) : BaseDialog<SettingPermissionAlertBinding>(activity) {

    private val ringMgr: RingMgr = AppFactory.getInstance().createInstance(RingMgr::class.java)

    /**
     * Only the open button sets this, so every other way of dismissing the dialog takes the cancel
     * path.
     */
    private var permissionGranted = false
    var listener: ProgressListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tvOpen.setOnClickListener {
            permissionGranted = true
            dismiss()
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Continue only when the user chose to open the setting, otherwise drop the pending request
        setOnDismissListener {
            if (permissionGranted) {
                listener?.onProgress()
            } else {
                ringMgr.resetPending()
                listener?.cancel()
            }
        }
    }

    /**
     * Returns this so the call can chain after createAndShow; the listener is read only at dismiss
     * time, so setting it after show still takes effect.
     */
    fun setListener(listener: ProgressListener): SettingPermissionAlert {
        this.listener = listener
        return this
    }

    companion object FACTORY {
        fun createAndShow(activity: AppCompatActivity): SettingPermissionAlert {
            return SettingPermissionAlert(activity).apply {
                show(true, true)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SettingPermissionAlertBinding {
        return SettingPermissionAlertBinding.inflate(inflater)
    }
}
