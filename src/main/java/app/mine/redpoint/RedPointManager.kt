package app.mine.redpoint

import cm.lib.core.im.CMObserver

class RedPointManager : CMObserver<RedPointListener>(), RedPointApi {

    /**
     * With no listeners, this returns false.
     */
    override fun hasAnyRedPoint(): Boolean {
        var visible = false
        // Every listener is asked, also after one has reported a red point.
        mListListener.forEach { listener ->
            if (listener.isVisible()) {
                visible = true
            }
        }
        return visible
    }
}
