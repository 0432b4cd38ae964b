/*
 * Contract for starting an account bind for a bind type, with BindListener observers.
 */
package app.mine.bind

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface BindPayApi : ICMMgr, ICMObserver<BindListener> {

    fun startBind(activity: Activity, bindType: Int)

    companion object Holder
}
