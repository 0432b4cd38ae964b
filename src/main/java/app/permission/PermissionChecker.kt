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
            if (RomFlags.isRomThree()) {
                return checkOverlayRomThree(context)
            } else if (RomFlags.isRomTwo()) {
                return checkOverlayRomTwo(context)
            } else if (RomFlags.isRomOne()) {
                return checkOverlayRomOne(context)
            } else if (RomFlags.isRomFive()) {
                return checkOverlayRomFive(context)
            } else if (RomFlags.isRomFour()) {
                return checkOverlayRomFour(context)
            } else if (RomDetector.isRomSix()) {
                return checkOverlayRomSix(context)
            }
        }

        return checkOverlayDefault(context)
    }

    /**
     * 检查默认情况下的悬浮窗权限
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayDefault(context: Context): Boolean {
        if (RomFlags.isRomTwo()) {
            return checkOverlayRomTwo(context)
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else true
    }

    /**
     * ROM类型1的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomOne(context: Context): Boolean {
        return HuaweiPermissionHandler.checkOverlay(context)
    }

    /**
     * ROM类型2的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomTwo(context: Context): Boolean {
        return MeizuPermissionHandler.checkOverlay(context)
    }

    /**
     * ROM类型3的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomThree(context: Context): Boolean {
        return XiaomiPermissionHandler.checkOverlay(context)
    }

    /**
     * ROM类型4的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomFour(context: Context): Boolean {
        return OppoPermissionHandler.checkOverlay(context)
    }

    /**
     * ROM类型5的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomFive(context: Context): Boolean {
        return PermissionHandler.checkOverlay(context)
    }

    /**
     * ROM类型6的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomSix(context: Context): Boolean {
        return VivoPermissionHandler.checkOverlay(context)
    }
}
