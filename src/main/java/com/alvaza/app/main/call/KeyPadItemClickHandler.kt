package com.alvaza.app.main.call

import android.view.View
import app.call.header.CallManager
import app.keypad.KeypadAdapter

class KeyPadItemClickHandler(private val keypadAdapter: KeypadAdapter, private val activity: PhoneCallActivity
) : ((index: Int, v: View) -> Unit) {
    override fun invoke(position: Int, v: View) {
        val clickItem = keypadAdapter.items[position]
        activity.getViewBinding().tvKeyInputContent.text = activity.getViewBinding().tvKeyInputContent.text.toString() + clickItem.key
        CallManager.getInstance().playDtmfTone(activity.getCallId(), clickItem.key)
    }
}
