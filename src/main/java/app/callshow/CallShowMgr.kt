/*
 * Declares the call-show switch plus feedback and logout calls, with results delivered to
 * CallShowObserver listeners.
 */
package app.callshow

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface CallShowMgr : ICMMgr, ICMObserver<CallShowObserver> {
    fun isCallShowEnabled(): Boolean
    fun setCallShowEnabled(enabled: Boolean)
    fun submitFeedback(text: String, contact: String)
    fun logout()
}
