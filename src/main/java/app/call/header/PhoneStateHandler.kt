/*
 * Shows and removes a floating call window in response to phone state events, keeping at most one
 * window reference in a shared instance. onRinging shows the incoming-call window only when the
 * app is not the default dialer and a number is known; onHangUp removes it.
 */
package app.call.header

import android.util.Log
import app.callshow.listener.ClickListener
import app.main.AppFactory
import com.alvaza.app.main.call.FloatingWindow

class PhoneStateHandler {

    private var window: FloatingWindow? = null

    fun onHangUp() {
        Log.i("PhoneStateAction", "onHandUp: ")
        removeWindow()
    }

    fun onPickUp(number: String?) {
        Log.i("PhoneStateAction", "onPickUp: ")
    }

    fun onRinging(number: String?) {
        Log.i("PhoneStateAction", "onRinging: $number")
        // When this app is the default dialer, its own call screen handles the call, so no
        // floating window is shown.
        if (!CallManager.instance.isDefaultDialer() && number != null) {
            number?.takeIf { it.isNotEmpty() }?.let {
                showWindow(it, true)
            }
        }
    }
    fun showWindow(number: String?, isIncoming: Boolean) {
        // Any earlier window is removed first, so only one is shown and tracked at a time.
        removeWindow()
        val floatingWindow = FloatingWindow(AppFactory.getApp(), object : ClickListener {
            override fun onPrimaryClick() {
                CallController.actionHandler.primaryAction()
            }

            // The secondary action also closes the window, while the primary action leaves it
            // open.
            override fun onSecondaryClick() {
                CallController.actionHandler.secondaryAction()
                removeWindow()
            }
        })
        floatingWindow.showCallView(number, isIncoming)
        window = floatingWindow
    }

   private fun removeWindow() {
        window?.removeCallView()
        window = null
    }

    companion object {
        private val instance = PhoneStateHandler()

        fun getInstance(): PhoneStateHandler {
            return instance
        }
    }
}
