/*
 * Listener callbacks with empty defaults, so implementers override only what they need.
 */
package app.ring

interface RingObserver {
    fun onStatus(status: Int) {}
    fun onError(success: Boolean, msg: String) {}
}
