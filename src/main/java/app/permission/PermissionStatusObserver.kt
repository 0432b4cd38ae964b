package app.permission

import app.permission.item.ExemptPermissionItem
import app.permission.item.CallerPermissionItem
import app.permission.item.ThirdPermissionItem
import app.permission.item.PermissionItem
import app.permission.item.SecondPermissionItem
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.PermissionChecker
import app.permission2.PermissionHelper
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver

class PermissionStatusObserver private constructor() : CMObserver<PermissionCountListener>() {
    val permissionList: List<PermissionItem> = if (RomFlags.isMiui() || RomDetector.isVivo()) {
        listOf(
            ExemptPermissionItem(),
            SecondPermissionItem(),
            CallerPermissionItem(),
            ThirdPermissionItem()
        )
    } else {
        listOf(
            ExemptPermissionItem(),
            SecondPermissionItem(),
            CallerPermissionItem()
        )
    }

    fun getGrantedCount(): Int {
        val permissions = PermissionHelper.getAllPermissions()
        val granted = PermissionChecker.filterPermissions(permissions)
        return granted.size
    }

    fun isNoneGranted(): Boolean {
        val permissions = PermissionHelper.getLimitedPermissions()
        val granted = PermissionChecker.filterPermissions(permissions)
        return granted.isEmpty()
    }

    fun notifyGrantedCount() {
        val count = getGrantedCount()
        notifyListener(GrantedCountNotifier(count))
    }

    private class GrantedCountNotifier(private val grantedCount: Int) : ICMObserver.ICMNotifyListener<PermissionCountListener> {
        override fun notify(data: PermissionCountListener) {
            data.onCountChanged(grantedCount)
        }
    }

    companion object {
        val instance: PermissionStatusObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionStatusObserver() }
    }
}
