/*
 * Callback interface that reports a telecom Call together with its new integer state.
 */
package app.callshow.listener

import android.telecom.Call

interface CallStateListener {
    fun onCallStateChanged(call: Call, state: Int)
}
