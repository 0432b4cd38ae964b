package app.permission

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.vendor.PermissionHandler as RomHelperFive
import app.permission2.vendor.MeizuPermissionHandler as RomHelperFour
import app.permission2.vendor.XiaomiPermissionHandler as RomHelperOne
import app.permission2.vendor.HuaweiPermissionHandler as RomHelperThree
import app.permission2.vendor.OppoPermissionHandler as RomHelperTwo
import app.permission2.vendor.VivoPermissionHandler as RomPermissionHelper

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
        return RomHelperThree.checkOverlay(context)
    }

    /**
     * ROM类型2的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomTwo(context: Context): Boolean {
        return RomHelperFour.checkOverlay(context)
    }

    /**
     * ROM类型3的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomThree(context: Context): Boolean {
        return RomHelperOne.checkOverlay(context)
    }

    /**
     * ROM类型4的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomFour(context: Context): Boolean {
        return RomHelperTwo.checkOverlay(context)
    }

    /**
     * ROM类型5的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomFive(context: Context): Boolean {
        return RomHelperFive.checkOverlay(context)
    }

    /**
     * ROM类型6的悬浮窗权限检查
     *
     * @param context 上下文
     * @return 如果有悬浮窗权限返回true，否则返回false
     */
    private fun checkOverlayRomSix(context: Context): Boolean {
        return RomPermissionHelper.checkOverlay(context)
    }
}
