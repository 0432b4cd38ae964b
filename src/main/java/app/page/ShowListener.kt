/*
 * Notify callback that calls onShow on the page listener it is given.
 */
package app.page

import cm.lib.core.`in`.ICMObserver

object ShowListener : ICMObserver.ICMNotifyListener<PageListener> {
    override fun notify(listener: PageListener) {
        listener.onShow()
    }
}
