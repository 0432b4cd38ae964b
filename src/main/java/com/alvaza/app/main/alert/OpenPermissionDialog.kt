/*
 * Asks the user to open a permission, with the message built from the builder's label. The close
 * icon runs the builder's onDismiss and the open button runs its onConfirm. Both buttons then
 * dismiss the dialog, and onStart sets the window to 80% of the screen width.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PermissionDialogBinding
import app.main.AppFactory
import app.main.alert.AlertBuilder
import cm.lib.utils.UtilsSize
import com.hx.beauty.wallpaper.show.R

class OpenPermissionDialog(val builder: AlertBuilder, activity: AppCompatActivity) :
    BaseDialog<PermissionDialogBinding>(activity) {

    override fun inflateBinding(inflater: LayoutInflater): PermissionDialogBinding {
        return PermissionDialogBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            builder.onDismiss?.invoke(it)
            dismiss()
        }
        viewBinding.tvOpen.setOnClickListener {
            builder.onConfirm?.invoke(it)
            dismiss()
        }
        // The builder's label is put into the normal-use message format, so each permission prompt
        // reuses one string resource.
        viewBinding.tvContent.text =
            context.getString(R.string.dialog_content_normal_use, builder.label)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart rather than onCreate, so the window width is 80% of the screen each time
        // the dialog starts.
        window?.setLayout((UtilsSize.getScreenWidth(AppFactory.getApp()) * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
