package app.priretra

import androidx.core.app.NotificationManagerCompat
import app.experiment.ABTestHelper
import app.main.AppFactory
import app.permission.PermissionStatusObserver

class PermissionStateImpl : PermissionState {

    // 未开启的必要权限为空即全部已开启
    override val isGranted: Boolean
        get() = PermissionStatusObserver.instance.isAllGranted()

    override val isNotified: Boolean
        get() = NotificationManagerCompat.from(AppFactory.getApp()).areNotificationsEnabled()

    // 今日弹窗关闭次数未到配置上限
    override fun canShow(): Boolean = AlertAdConfig.isUnderAlertLimit()

    // 配置了关闭广告时，关闭按钮延后出现
    override fun isCloseVisible(): Boolean = getCloseDelay() == 0

    override fun getCloseDelay(): Int = if (AlertAdConfig.hasCloseAd()) CLOSE_DELAY_SECONDS else 0

    override fun shouldInterceptBack(): Boolean = false

    override fun isGoldMember(): Boolean = ABTestHelper.isEnabled()

    private companion object {
        const val CLOSE_DELAY_SECONDS = 3
    }
}
