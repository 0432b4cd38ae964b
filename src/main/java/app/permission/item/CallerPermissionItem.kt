package app.permission.item

import android.content.Context
import app.main.AppFactory
import com.hx.beauty.wallpaper.show.R
import dialer.DialerHelper

// 默认电话：替换来电界面
class CallerPermissionItem : PermissionItem() {
    override val icon: Int = R.mipmap.icon_authority_tihuan
    override val description: Int = R.string.permission_item_caller

    override fun accept(): Boolean = DialerHelper.canResolveDialerIntent(AppFactory.getApp())

    override fun check(context: Context): Boolean = DialerHelper.isDefaultDialer(context)

    override fun requestPermission(context: Context) {
        DialerHelper.createDialerIntent(context)?.let { start(context, it) }
    }
}
