/*
 * Generic dialog that inflates its view binding in onCreate and routes dismissal through one
 * internal listener. That listener runs the onDialogDismissed hook before any listener a caller
 * has set.
 */
package com.alvaza.app.main.alert

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import cm.lib.view.CMDialog

abstract class BaseDialog<T : ViewBinding>(activity: AppCompatActivity) : CMDialog(activity) {

    /**
     * Assigned only in onCreate, so reading it earlier throws.
     */
    lateinit var viewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)

    }

    abstract fun inflateBinding(inflater: LayoutInflater): T

    private var dismissListener: DialogInterface.OnDismissListener? = null

    private val internalDismissListener = object : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            onDialogDismissed()
            dismissListener?.onDismiss(dialog)
        }
    }

    /**
     * Runs after both listener properties above are initialised. It calls super directly because
     * the override below would only store the listener.
     */
    init {
        super.setOnDismissListener(internalDismissListener)
    }

    // 外部设置的监听只保存下来，由内部监听在回调后转发
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    open fun onDialogDismissed() {
    }
}
