/*
 * Contract for showing a timed alert tied to a lifecycle owner, restarting its timer and clearing
 * it.
 */
package app.mine.loading

import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMObj

interface AlertMgr : ICMObj {

    fun showAlert(owner: LifecycleOwner, type: Int, timeoutCallback: () -> Unit)

    fun restartTimer()

    fun clear()

    companion object Holder
}
