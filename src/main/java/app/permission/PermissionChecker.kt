/*
 * Answers whether the app may draw overlay windows. Below Android M it tries vendor handlers in a
 * fixed order: MIUI, Meizu, Huawei, 360, OPPO, then vivo, and uses only the first match. Devices
 * on M and above, and devices below M with no match, go to checkOverlayDefault. That method still
 * sends Meizu to its vendor handler, uses Settings.canDrawOverlays on M and above, and treats
 * older devices as granted. Each private helper hands off to a single vendor handler.
 */
package app.permission

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.vendor.PermissionHandler
import app.permission2.vendor.MeizuPermissionHandler
import app.permission2.vendor.XiaomiPermissionHandler
import app.permission2.vendor.HuaweiPermissionHandler
import app.permission2.vendor.OppoPermissionHandler
import app.permission2.vendor.VivoPermissionHandler

object PermissionChecker {
    /**
     * 检查是否具有悬浮窗权限
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    fun hasOverlayPermission(context: Context): Boolean {
        // Android 6.0以下版本按ROM类型分别检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Order matters: a device that matches several flags takes the first branch, so one
            // reporting both MIUI and Meizu uses the Xiaomi check.
            if (RomFlags.isMiui()) {
                return checkOverlayMiui(context)
            } else if (RomFlags.isMeizu()) {
                return checkOverlayMeizu(context)
            } else if (RomFlags.isHuawei()) {
                return checkOverlayHuawei(context)
            } else if (RomFlags.is360()) {
                return checkOverlay360(context)
            } else if (RomFlags.isOppo()) {
                return checkOverlayOppo(context)
            } else if (RomDetector.isVivo()) {
                return checkOverlayVivo(context)
            }
        }

        // Reached on M and above for every ROM, and below M when no vendor branch matched.
        return checkOverlayDefault(context)
    }

    /**
     * 检查默认情况下的悬浮窗权限
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayDefault(context: Context): Boolean {
        // Meizu is checked here as well, so Meizu devices on M and above still use the vendor
        // check instead of canDrawOverlays.
        if (RomFlags.isMeizu()) {
            return checkOverlayMeizu(context)
        }

        // Below M with no vendor match there is no system API to ask, so permission is treated as
        // granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true
    }

    /**
     * 华为的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayHuawei(context: Context): Boolean {
        return HuaweiPermissionHandler.checkOverlay(context)
    }

    /**
     * 魅族的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayMeizu(context: Context): Boolean {
        return MeizuPermissionHandler.checkOverlay(context)
    }

    /**
     * 小米的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayMiui(context: Context): Boolean {
        return XiaomiPermissionHandler.checkOverlay(context)
    }

    /**
     * OPPO 的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayOppo(context: Context): Boolean {
        return OppoPermissionHandler.checkOverlay(context)
    }

    /**
     * 360 的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlay360(context: Context): Boolean {
        // 360 devices use the generic PermissionHandler rather than a vendor-specific one.
        return PermissionHandler.checkOverlay(context)
    }

    /**
     * vivo 的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayVivo(context: Context): Boolean {
        return VivoPermissionHandler.checkOverlay(context)
    }
}
