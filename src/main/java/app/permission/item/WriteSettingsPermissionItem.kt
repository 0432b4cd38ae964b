package app.permission.item

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.ring.SettingNavigator
import com.hx.beauty.wallpaper.show.R

// 修改系统设置：设置来电铃声
class WriteSettingsPermissionItem : PermissionItem() {
    override val icon: Int = R.mipmap.ic_permission_list_audio
    override val description: Int = R.string.permission_item_system_setting

    override fun accept(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun check(context: Context): Boolean = SettingNavigator.canWrite(context)

    override fun requestPermission(context: Context) {
        start(context, Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName)))
    }
}
