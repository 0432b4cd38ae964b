/*
 * Singleton that lists the permission items shown to the user and reports how many permissions are
 * still pending. The item list is fixed at construction by ROM detection, and MIUI and vivo
 * devices get an extra background popup item. getPendingCount and isAllGranted both pass a
 * PermissionHelper list through the app.permission2 PermissionChecker.filterPermissions, but each
 * uses a different list. notifyPendingCount pushes the current count to registered
 * PermissionCountListener observers.
 */
package app.permission

import app.permission.item.FloatWindowPermissionItem
import app.permission.item.CallerPermissionItem
import app.permission.item.BackgroundPopupPermissionItem
import app.permission.item.PermissionItem
import app.permission.item.WriteSettingsPermissionItem
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.PermissionChecker
import app.permission2.PermissionHelper
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver

class PermissionStatusObserver private constructor() : CMObserver<PermissionCountListener>() {
    /**
     * Chosen once per instance, and because the class is a singleton, this choice holds for the
     * life of the process.
     */
    val permissionList: List<PermissionItem> = if (RomFlags.isMiui() || RomDetector.isVivo()) {
        listOf(
            FloatWindowPermissionItem(),
            WriteSettingsPermissionItem(),
            CallerPermissionItem(),
            BackgroundPopupPermissionItem()
        )
    } else {
        listOf(
            FloatWindowPermissionItem(),
            WriteSettingsPermissionItem(),
            CallerPermissionItem()
        )
    }

    fun getPendingCount(): Int {
        val permissions = PermissionHelper.getAllPermissions()
        // The count is the size of whatever filterPermissions returns for the full list; for
        // example, three returned entries give 3.
        val pending = PermissionChecker.filterPermissions(permissions)
        return pending.size
    }

    fun isAllGranted(): Boolean {
        // Filters the limited list rather than the full one, so this result need not agree with
        // getPendingCount() being zero.
        val permissions = PermissionHelper.getLimitedPermissions()
        val pending = PermissionChecker.filterPermissions(permissions)
        return pending.isEmpty()
    }

    fun notifyPendingCount() {
        val count = getPendingCount()
        // The count is computed once and captured in the notifier, so every observer receives the
        // same value.
        notifyListener(PendingCountNotifier(count))
    }

    private class PendingCountNotifier(private val pendingCount: Int) : ICMObserver.ICMNotifyListener<PermissionCountListener> {
        override fun notify(data: PermissionCountListener) {
            data.onCountChanged(pendingCount)
        }
    }

    companion object {
        /**
         * Synchronized lazy init builds the private-constructor instance once, on first access,
         * even when callers race.
         */
        val instance: PermissionStatusObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionStatusObserver() }
    }
}
