/*
 * Listener callbacks with empty defaults, so implementers override only the results they need.
 */
package app.callshow

interface CallShowObserver {
    fun onFeedbackResult(success: Boolean) {}
    fun onLogoutResult(success: Boolean) {}
}
