/*
 * Implements EventManager purely through inherited CMObserver behaviour, adding no members.
 */
package app.mine.event

import cm.lib.core.im.CMObserver

class EventObserver : CMObserver<Any>(), EventManager {
}
