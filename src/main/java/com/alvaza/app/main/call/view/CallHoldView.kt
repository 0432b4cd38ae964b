/*
 * A clickable bar that shows the number of a second call while more than one call exists. A tap
 * reports that number through callSwitchListener, so the screen can switch calls. The bar stays
 * hidden unless CallManager holds more than one call and can find the given number.
 */
package com.alvaza.app.main.call.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.call.header.CallManager
import app.databinding.CallerHoldBinding

@TargetApi(Build.VERSION_CODES.M)
class CallHoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context,attrs, defStyleAttr) {
    private val binding: CallerHoldBinding = CallerHoldBinding.inflate(LayoutInflater.from(context), this, true)
    private var callerNumber: String? = null
    var callSwitchListener: CallSwitchListener? = null

    init {
        setOnClickListener {
            callerNumber?.also {
                callSwitchListener?.onCallSwitch(it)
            }
        }
    }

    /**
     * With two calls and a known number not yet shown, the number is stored, its display text is
     * taken from CallManager, and the view becomes visible. Passing the same number again returns
     * early and changes nothing.
     */
    fun showHoldCaller(number: String?) {
        if (CallManager.instance.callCount <= 1) {
            hideHoldCaller()
            return
        }
        if (CallManager.instance.findCall(number) == null) {
            hideHoldCaller()
            return
        }
        if (CallManager.instance.findCall(number) == null || number == callerNumber) {
            return
        }
        callerNumber = number
        binding.tvCallerHoldPhoneNumber.text = CallManager.instance.getNumber(number)
        setVisibility(View.VISIBLE)
    }

    fun hideHoldCaller() {
        callerNumber = null
        setVisibility(View.GONE)
    }

    fun interface CallSwitchListener {
        fun onCallSwitch(number: String)
    }
}
