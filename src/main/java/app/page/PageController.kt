/*
 * Tracks page and ad status and notifies page listeners after each change. When the page status is
 * 1 and the ad status is 0, a hide notification is posted one second later; otherwise a show
 * notification is sent immediately.
 */
package app.page

import cm.lib.core.im.CMObserver

class PageController : CMObserver<PageListener>(), PageStateCallback {
    private var pageStatus = 0
    private var adStatus = 0

    override fun onPageStatusChanged(status: Int) {
        pageStatus = status
        checkAndNotify()
    }

    private fun checkAndNotify() {
        if (isShowReady()) {
            mHandler.postDelayed(Runnable {
                notifyHide()
            }, 1000L)
        } else {
            notifyShow()
        }
    }

    private fun notifyShow() {
        notifyListener(ShowListener)
    }

    private fun notifyHide() {
        notifyListener(HideListener)
    }

    override fun reset() {
        // Clears both statuses without notifying any listener.
        pageStatus = 0
        adStatus = 0
    }

    override fun onAdStatusChanged(status: Int) {
        adStatus = status
        checkAndNotify()
    }

    override fun isShowReady(): Boolean {
        return pageStatus == 1 && adStatus == 0
    }
}
