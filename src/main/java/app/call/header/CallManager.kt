/*
 * Keeps the live telecom calls in one process-wide registry, keyed by a normalized call id, and
 * routes call actions (answer, hang up, hold, DTMF) to them by that id. addCall stores a call,
 * puts another stored call on hold and opens the call screen; removeCall drops it. State listeners
 * are kept per call id and notified through notifyStateChanged, while can-add-call listeners get a
 * single flag. The call map, the listener maps, the current number and the displayed call id are
 * shared state, reset together by clearAll.
 */
package app.call.header

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.telecom.Call
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import android.text.TextUtils
import app.callshow.listener.CallStateListener
import app.callshow.listener.CanAddCallListener
import app.lifecycle.ActivityLifecycleTracker
import app.main.AppFactory
import com.alvaza.app.main.call.PhoneCallActivity
import com.alvaza.app.main.call.service.PhoneCallService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class CallManager private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so every caller shares the same maps and ids.
         */
        val instance: CallManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CallManager()
        }
    }

    private var phoneNumber: String? = null
    // 来电页当前显示的通话ID
    private var currentCallId: String? = null
    /**
     * Keys come from getCallId, so addCall, removeCall and notifyStateChanged must all normalize
     * ids the same way to hit the same entry.
     */
    private val calls: ConcurrentHashMap<String, Call> = ConcurrentHashMap()
    /**
     * Listener sets can be registered before the matching call is added; they are keyed only by
     * id.
     */
    private val listeners: ConcurrentHashMap<String, CopyOnWriteArraySet<CallStateListener>> = ConcurrentHashMap()
    private val canAddCallListeners: CopyOnWriteArraySet<CanAddCallListener> by lazy { CopyOnWriteArraySet() }

    private val audioManager: AudioManager? =
        AppFactory.getApp().getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * Returns true whenever the id resolves to a stored call, not whether the tone was actually
     * played.
     */
    fun playDtmfTone(callId: String?, digit: Char): Boolean {
        return findCall(callId)?.let {
            it.playDtmfTone(digit)
            true
        } ?: false
    }

    val callCount: Int
        get() = calls.size

    fun setPhoneNumber(number: String?) {
        phoneNumber = number
    }

    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    fun setCurrentCallId(callId: String?) {
        currentCallId = callId
    }

    fun getCurrentCallId(): String? {
        return currentCallId
    }

    // 来电页关闭时：已无通话则清空所有状态
    fun release() {
        // With calls still stored, registered listeners and ids are kept so the other call's
        // screen keeps working.
        if (!hasCalls()) {
            clearAll()
        }
    }

    fun addListener(callId: String?, listener: CallStateListener) {
        if (callId.isNullOrEmpty()) return

        // A new set is created on the first listener for an id; the set is then written back so
        // the map holds it.
        val callListeners = listeners[callId] ?: CopyOnWriteArraySet()
        callListeners.add(listener)
        listeners[callId] = callListeners
        val call = findCall(callId)

        // Replays the call's current state to the new listener at once, so a screen that
        // subscribes late still starts in sync.
        if (call != null) {
            listener.onCallStateChanged(call, call.state)
        }

    }

    fun addCanAddCallListener(listener: CanAddCallListener?) {
        listener?.let { canAddCallListeners.add(it) }
    }

    /**
     * Drops stored calls and every listener, so screens must register again after this.
     */
    fun clearAll() {
        calls.clear()
        listeners.clear()
        clearCanAddCallListeners()
        phoneNumber = null
        currentCallId = null
    }

    fun removeCall(call: Call) {
        // A null or blank id could never have been stored by addCall, so there is nothing to
        // remove.
        val id = getCallId(call) ?: return
        if (id.isBlank()) return
        calls.remove(id)
    }

    fun sendMuteAction(isMuted: Boolean) {
        // Mute and speaker changes go through the call service; their current state is read back
        // from AudioManager in isMicrophoneMuted and isSpeakerOn.
        PhoneCallService.sendAction(if (isMuted) "action_mute_on" else "action_mute_off")
    }

    fun sendSpeakerAction(isOn: Boolean) {
        PhoneCallService.sendAction(if (isOn) "action_speaker_on" else "action_speaker_off")
    }

    fun removeListener(callId: String?, listener: CallStateListener) {
        if (callId.isNullOrEmpty()) {
            return
        }
        if (listeners.containsKey(callId)) {
            val callListeners = listeners[callId]
            if (callListeners != null) {
                callListeners.remove(listener)
                // An emptied set is removed so containsKey in notifyStateChanged reflects only ids
                // with live listeners.
                if (callListeners.size == 0) {
                    listeners.remove(callId)
                } else {
                    listeners[callId] = callListeners
                }
            }
        }
    }

    fun removeCanAddCallListener(listener: CanAddCallListener?) {
        canAddCallListeners.remove(listener)
    }

    fun addCall(call: Call) {
        val id = getCallId(call) ?: return
        if (id.isBlank()) return

        // A second call with the same id replaces the first entry rather than adding one.
        calls[id] = call
        // When another call is already stored, the first other key met in the map's iteration is
        // put on hold, so only the new call stays active.
        if (calls.size > 1) {
            for (stored in calls.keys) {
                if (!TextUtils.equals(stored, id)) {
                    setHold(stored, true)
                    break;
                }
            }
        }
        // The foreground flag tells the call screen whether any activity of the app is currently
        // started.
        val isForeground = ActivityLifecycleTracker.hasStartedActivities()
        PhoneCallActivity.start(AppFactory.getApp(), id, isForeground)
    }

    fun canAddCall(): Boolean {
        // At most two calls are kept: with one stored this is true, with two it is false.
        return calls == null || calls.size < 2
    }

    fun clearCanAddCallListeners() {
        canAddCallListeners.clear()
    }

    fun dial(context: Context?): Boolean {
        if (!canAddCall()) {
            return false
        }

        var started = false
        // Any failure to start the dialer screen, including no matching activity, is swallowed and
        // reported as false; a null context also gives false.
        try {
            context?.also {
                val intent = Intent(Intent.ACTION_CALL_BUTTON)
                // Starting an activity from a non-Activity context needs a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
                started = true
            }
        } catch (ignored: Exception) {
        }

        return started
    }

    fun answer(callId: String?): Boolean {
        return findCall(callId)?.let {
            it.answer(VideoProfile.STATE_AUDIO_ONLY)
            true
        } ?: false
    }

    /**
     * Below API 23 there is no default-dialer request, so null is returned and canSetDefaultDialer
     * reports false.
     */
    fun createDefaultDialerIntent(): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent().apply {
                action = TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    AppFactory.getApp().packageName)
            }
        } else {
            null

        }
    }

    fun hangUp(callId: String?): Boolean {
        return findCall(callId)?.let {
            it.disconnect()
            true
        } ?: false
    }

    fun findCall(callId: String?): Call? {
        return if (callId != null && calls.containsKey(callId)) calls[callId] else null
    }

    fun getCallId(call: Call): String? {
        var callId: String?
        try {
            // Reads the telecom call id through reflection on Call.Details.
            callId = Class.forName("android.telecom.Call\$Details")
                .getMethod("getTelecomCallId")
                .invoke(call.details) as String
        } catch (e: Exception) {
            // Without the telecom call id, the number from the call handle is used instead
            callId = call.details?.let {
                try {
                    it.handle.schemeSpecificPart
                } catch (ignored: Exception) {
                    ""
                }
            }
        }

        // Dashes and spaces are stripped, e.g. a fallback number "555-123 4567" becomes
        // "5551234567"; a blank result is rejected by addCall and removeCall.
        return callId?.replace("-", "")?.replace(" ", "")?.trim()
    }

    fun getDisplayNumber(call: Call?): String {
        return try {
            // Any failure while reading the handle yields an empty string, so callers always get a
            // non-null number.
            call?.details?.handle?.schemeSpecificPart ?: ""
        } catch (e: Exception) {
            ""
        }.replace("-", "")
            .replace(" ", "")
            .trim()
    }

    fun getNumber(callId: String?): String {
        return findCall(callId)?.let { getDisplayNumber(it) } ?: ""
    }

    fun getCallIcon(callId: String?): Drawable? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findCall(callId)?.let { call ->
                val phoneAccount = (AppFactory.getApp().getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.getPhoneAccount(call.details.accountHandle)
                phoneAccount?.icon?.let {
                    return it.loadDrawable(AppFactory.getApp())
                }
            }
        }
        return null
    }

    fun findOtherCall(callId: String?): String? {
        if (callId == null) return null
        // Returns the first stored id that differs, which with the two-call limit is the only
        // other call.
        if (calls != null && calls.size > 1) {
            for (storedId in calls.keys) {
                if (storedId != callId) {
                    return storedId
                }
            }
        }
        return null
    }

    fun hasCalls(): Boolean {
        return !(calls == null || calls.isEmpty())
    }

    fun setHold(callId: String?, onHold: Boolean): Boolean {
        // hold and unhold are only requested when the call is not already in the target state;
        // true means the call was found, not that the change happened.
        return findCall(callId)?.let { call ->
            if (onHold) {
                if (call.state != Call.STATE_HOLDING) {
                    call.hold()
                }
            } else {
                if (call.state == Call.STATE_HOLDING) {
                    call.unhold()
                }
            }
            return true
        } ?: false
    }

    fun isDefaultDialer(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager = AppFactory.getApp()
                .getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
            // Without a known default dialer package this reports false rather than comparing
            // against null.
            if (manager != null && manager.defaultDialerPackage != null) {
                return manager.defaultDialerPackage == AppFactory.getApp().packageName
            }
        }
        return false
    }

    fun canSetDefaultDialer(): Boolean {
        // True only when some activity on the device can handle the default-dialer request.
        return createDefaultDialerIntent()?.resolveActivity(AppFactory.getApp().packageManager) != null
    }

    fun isOnHold(callId: String?): Boolean {
        val call = findCall(callId)
        return call != null && call.state == Call.STATE_HOLDING
    }

    // Audio state queries
    fun isMicrophoneMuted(): Boolean {
        return audioManager?.isMicrophoneMute ?: false
    }

    fun isSpeakerOn(): Boolean {
        return audioManager?.isSpeakerphoneOn ?: false
    }

    fun notifyStateChanged(call: Call?, state: Int) {
        call?.let {
            // The id is derived again from the call, so it must match the key used when listeners
            // were added.
            val callId = getCallId(it)
            if (callId != null && listeners.containsKey(callId)) {
                val callListeners = listeners[callId]
                if (callListeners == null || callListeners.isEmpty()) {
                    return
                }
                // Iterating the copy-on-write set lets a listener remove itself during the
                // callback without breaking the loop.
                for (listener in callListeners) {
                    listener.onCallStateChanged(call, state)
                }
            }
        }

    }

    fun notifyCanAddCallChanged(canAddCall : Boolean) {
        // Every registered listener gets the same flag; the value is not stored here, so later
        // listeners do not receive it.
        for (listener in canAddCallListeners) {
            listener.onCanAddCallChanged(canAddCall)
        }
    }
}
