package app.permission.item

import android.content.Context
import app.permission.PermissionJumper
import app.permission2.PermissionChecker
import com.hx.beauty.wallpaper.show.R

// 后台弹出界面：来电时弹出来电秀
class BackgroundPopupPermissionItem : PermissionItem() {
    override val icon: Int = R.mipmap.ic_permission_background_jump
    override val description: Int = R.string.permission_item_background

    override fun check(context: Context): Boolean = PermissionChecker.checkPermissionState(context, 100, 2) == 3

    override fun requestPermission(context: Context) {
        PermissionJumper.jumpToPermissionSettings(context)
    }
}
