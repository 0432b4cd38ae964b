/*
 * Observer contract answering whether any registered listener currently shows a red point.
 */
package app.mine.redpoint

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface RedPointApi : ICMMgr, ICMObserver<RedPointListener> {

    fun hasAnyRedPoint(): Boolean
}
