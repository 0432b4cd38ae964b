package app.call.header

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telecom.TelecomManager
import android.util.Log
import app.main.AppFactory

/**
 * 悬浮窗来电的接听/挂断：来电页有当前通话时操作该通话，否则经 TelecomManager 操作正在响铃的来电
 */
object CallController {

    val actionHandler = ActionHandler()

    class ActionHandler {

        // 接听
        @SuppressLint("MissingPermission")
        fun primaryAction() {
            if (CallManager.instance.answer(CallManager.instance.getCurrentCallId())) return
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    telecomManager()?.acceptRingingCall()
                }
            } catch (e: SecurityException) {
                Log.w("CallController", "acceptRingingCall: ", e)
            }
        }

        // 挂断
        @SuppressLint("MissingPermission")
        fun secondaryAction() {
            if (CallManager.instance.hangUp(CallManager.instance.getCurrentCallId())) return
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    telecomManager()?.endCall()
                }
            } catch (e: SecurityException) {
                Log.w("CallController", "endCall: ", e)
            }
        }

        private fun telecomManager(): TelecomManager? =
            AppFactory.getApp().getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
    }
}
