/*
 * Holds fixed arrays of runtime permission names for different request scopes, plus a check for
 * whether the permission guide should appear. The arrays are exposed as JvmField for Java callers.
 * Arrays are mutable, so a write by one caller changes them for every other user.
 * needsPermissionGuide reads a PermissionState obtained from AppFactory.
 */
package app.permission

import android.Manifest
import android.os.Build
import app.priretra.PermissionState
import app.main.AppFactory

object PermissionGroups {

    /**
     * Full set including ANSWER_PHONE_CALLS; commonPermissions is this same list without that one
     * entry.
     */
    @JvmField
    val allPermissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ANSWER_PHONE_CALLS,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
    )

    /**
     * Smallest set: phone state plus storage read and write. getBasicPermissions returns this same
     * array instance.
     */
    @JvmField
    val basicPermissions = arrayOf<String>(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    @JvmField
    val commonPermissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
    )

    init {
        val sdkInt = Build.VERSION.SDK_INT
    }

    /**
     * 获取需要申请的基础权限
     */
    fun getBasicPermissions(): Array<String> {
        return basicPermissions
    }

    fun needsPermissionGuide(): Boolean {
        val state =
            AppFactory.getInstance().createInstance(PermissionState::class.java)
        // The guide is needed when either flag is false; only a state that is both granted and
        // notified returns false.
        return !state.isGranted || !state.isNotified
    }

}
