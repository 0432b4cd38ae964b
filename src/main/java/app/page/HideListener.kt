/*
 * Notify callback that calls onHide on the page listener it is given.
 */
package app.page

import cm.lib.core.`in`.ICMObserver

object HideListener : ICMObserver.ICMNotifyListener<PageListener> {
    override fun notify(listener: PageListener) {
        listener.onHide()
    }
}
