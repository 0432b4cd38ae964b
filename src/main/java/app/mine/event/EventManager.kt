/*
 * Observer-manager contract whose listeners may be of any type.
 */
package app.mine.event

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface EventManager : ICMMgr, ICMObserver<Any>
