/*
 * Loads a call-show for one number on the thread pool and shows it in the floating window. onRun
 * stores the result in the shared holder, and onComplete reads it, so onRun must finish before
 * onComplete. A null result leaves the view unchanged.
 */
package com.alvaza.app.main.call

import cm.lib.core.`in`.ICMThreadPoolListener
import com.alvaza.app.bean.CallShowBean
import app.callshow.manager.CallShowManager
import kotlin.jvm.internal.Ref

internal class FloatingWindowCallInfoTask(
    private val callShow: Ref.ObjectRef<CallShowBean?>,
    private val callShowManager: CallShowManager,
    private val phone: String,
    private val window: FloatingWindow,
    phone2: String,
    isFromCallShow: Boolean
) : ICMThreadPoolListener() {
    override fun onComplete() {
        callShow.element?.let { element ->
            window.callShowView.applyCallShow(element)
        }
    }

    override fun onRun() {
        callShow.element = callShowManager.getCallShowByPhone(phone)
    }
}
