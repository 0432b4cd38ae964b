package app.call.header

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * 监听系统通话状态（响铃/摘机/空闲），转给 PhoneStateHandler。
 * 需 READ_PHONE_STATE 权限（来电号码还需 READ_CALL_LOG），须在主线程启动；未授权时不启动，授权后再调一次。
 */
object PhoneStateWatcher {

    private var listener: PhoneStateListener? = null

    fun start(context: Context) {
        if (listener != null) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        val stateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                when (state) {
                    TelephonyManager.CALL_STATE_RINGING -> PhoneStateHandler.getInstance().onRinging(phoneNumber)
                    TelephonyManager.CALL_STATE_OFFHOOK -> PhoneStateHandler.getInstance().onPickUp(phoneNumber)
                    TelephonyManager.CALL_STATE_IDLE -> PhoneStateHandler.getInstance().onHangUp()
                }
            }
        }
        manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE)
        listener = stateListener
    }
}
