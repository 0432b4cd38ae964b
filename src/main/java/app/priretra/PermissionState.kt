package app.priretra

import cm.lib.core.`in`.ICMMgr

/**
 * 权限与弹窗展示状态
 */
interface PermissionState : ICMMgr {
    // 必要权限是否都已开启
    val isGranted: Boolean

    // 通知栏权限是否已开启
    val isNotified: Boolean

    // 是否可弹出红包、挽留等金币弹窗
    fun canShow(): Boolean

    // 弹窗关闭按钮是否直接可见
    fun isCloseVisible(): Boolean

    // 关闭按钮延迟显示的秒数
    fun getCloseDelay(): Int

    // 返回时是否直接关闭页面
    fun shouldInterceptBack(): Boolean

    // 是否展示金币奖励文案
    fun isGoldMember(): Boolean
}
