/*
 * Declares ringtone playback, mute, pending-retry and played-marking calls, with status and error
 * results delivered to RingObserver listeners.
 */
package app.ring

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.RingInfo

interface RingMgr : ICMMgr, ICMObserver<RingObserver> {
    fun playRing(ringInfo: RingInfo)
    fun setMute(mute: Boolean)
    fun resetPending()
    fun resumePending()
    fun notifyFailure(success: Boolean, msg: String)
    fun markCurrentPlayed()
    fun clear()
}
