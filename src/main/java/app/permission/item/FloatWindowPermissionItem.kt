package app.permission.item

import android.content.Context
import app.permission.PermissionChecker
import app.permission.PermissionJumper
import com.hx.beauty.wallpaper.show.R

// 悬浮窗：展示来电视频
class FloatWindowPermissionItem : PermissionItem() {
    override val icon: Int = R.mipmap.ic_permission_floatwindow
    override val description: Int = R.string.permission_item_float

    override fun check(context: Context): Boolean = PermissionChecker.hasOverlayPermission(context)

    override fun requestPermission(context: Context) {
        PermissionJumper.jumpToPermissionSettings(context)
    }
}
