/*
 * Receives calls from the system's in-call framework and hands them to CallManager, which holds
 * the call list. Every added call gets the same callback, which forwards its state changes to
 * CallManager. When a call goes, the callback is unregistered and the call is removed. Mute and
 * audio route are changed by sending an intent action through sendAction, which starts this
 * service in the foreground.
 */
package com.alvaza.app.main.call.service

import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.util.Log
import androidx.core.content.ContextCompat
import app.main.AppFactory
import app.call.header.CallManager
import app.notification.DaemonNotification
import app.dialer.main.core.utils.PermissionUtils

class PhoneCallService : InCallService() {
    /**
     * One instance is shared by every call, so registering and unregistering must pass this same
     * object.
     */
    private val callCallback: Call.Callback = CallStateCallback()

    override fun onCallAdded(call: Call?) {
        super.onCallAdded(call)
        if (call == null) {
            return
        }
        call.registerCallback(callCallback)
        CallManager.instance.addCall(call)
    }

    override fun onCallRemoved(call: Call?) {
        super.onCallRemoved(call)
        if (call == null) {
            return
        }
        call.unregisterCallback(callCallback)
        CallManager.instance.removeCall(call)
    }

    override fun onCanAddCallChanged(canAddCall: Boolean) {
        super.onCanAddCallChanged(canAddCall)
        CallManager.instance.notifyCanAddCallChanged(canAddCall)
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.i("xct", PhoneCallService::class.java.getSimpleName() + ",onDestroy: ")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (PermissionUtils.getSdkVersion() >= Build.VERSION_CODES.O) {
            // On Android O and later, a service started with startForegroundService must call
            // startForeground, so the notification is posted first.
            DaemonNotification.createNotification().also { startForeground(233, it) }
        }
        Log.i("xct", PhoneCallService::class.java.getSimpleName() + ",onStartCommand: ")
        // A missing or unknown action falls through and changes nothing.
        when (intent?.action) {
            "action_mute_on" -> setMuted(true)
            "action_mute_off" -> setMuted(false)
            "action_speaker_on" -> setAudioRoute(CallAudioState.ROUTE_SPEAKER)
            "action_speaker_off" -> setAudioRoute(CallAudioState.ROUTE_EARPIECE)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private class CallStateCallback : Call.Callback() {
        override fun onStateChanged(call: Call?, state: Int) {
            super.onStateChanged(call, state)
            CallManager.instance.notifyStateChanged(call, state)
        }

        /**
         * The callback also detaches itself here, so a destroyed call stops reporting to
         * CallManager.
         */
        override fun onCallDestroyed(call: Call) {
            call.unregisterCallback(this)
            super.onCallDestroyed(call)
        }
    }

    companion object {
        fun sendAction(action: String) {
            // Any exception from starting the service is printed and swallowed, so the action is
            // dropped.
            try {
                AppFactory.getApp().apply {
                    val intent = Intent(this, PhoneCallService::class.java).apply {
                        this.action = action
                    }
                    ContextCompat.startForegroundService(this, intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
