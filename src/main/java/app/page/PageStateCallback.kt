/*
 * Contract for a manager that takes page and ad status updates, can reset them, and reports show
 * readiness to page listeners.
 */
package app.page

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface PageStateCallback : ICMMgr, ICMObserver<PageListener> {
    fun onPageStatusChanged(status: Int)
    fun reset()
    fun onAdStatusChanged(status: Int)
    fun isShowReady(): Boolean
}
