/*
 * Task manager contract combining URL handling, two stored settings, pending-task clearing and an
 * observer registry of TaskListener callbacks.
 */
package app.main.task

import androidx.fragment.app.Fragment
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface TaskMgr : ICMMgr, ICMObserver<TaskListener> {
    fun onUrlClick(url: String): Boolean
    var isMuted: Boolean
    var pageType: Int
    companion object Holder {
    }

    fun clearPending()
    fun showCleanTask()
    fun onOpenUrl(fragment: Fragment, url: String)
}
