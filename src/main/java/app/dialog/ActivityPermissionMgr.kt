/*
 * Declares a manager that shows a permission dialog for a given activity and takes StringCallback
 * observers.
 */
package app.dialog

import android.app.Activity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface ActivityPermissionMgr : ICMMgr, ICMObserver<StringCallback> {
    fun showPermissionDialog(activity: Activity)
}
