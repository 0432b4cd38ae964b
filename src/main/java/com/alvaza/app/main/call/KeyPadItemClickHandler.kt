/*
 * Handles a keypad tap by looking up the tapped key by position in the adapter's data. It appends
 * that key to the input text shown on the call screen, then plays it as a DTMF tone on the
 * activity's current call.
 */
package com.alvaza.app.main.call

import android.view.View
import app.call.header.CallManager
import app.keypad.KeypadAdapter

class KeyPadItemClickHandler(private val keypadAdapter: KeypadAdapter, private val activity: PhoneCallActivity
) : ((Int, View) -> Unit) {
    override fun invoke(position: Int, v: View) {
        val clickItem = keypadAdapter.getData()[position]
        activity.viewBinding.tvKeyInputContent.text = activity.viewBinding.tvKeyInputContent.text.toString() + clickItem.key
        CallManager.instance.playDtmfTone(activity.getCallId(), clickItem.key)
    }
}
