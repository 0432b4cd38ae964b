/*
 * Opens a settings screen where the user can grant the app's permissions. It picks a vendor
 * handler by ROM detection in the order vivo, MIUI, OPPO, Huawei, Meizu, and uses only the first
 * match. Any other device gets the standard application details screen for this package.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.vendor.MeizuPermissionHandler
import app.permission2.vendor.XiaomiPermissionHandler
import app.permission2.vendor.HuaweiPermissionHandler
import app.permission2.vendor.OppoPermissionHandler
import app.permission2.vendor.VivoPermissionHandler

object PermissionJumper {
    fun jumpToPermissionSettings(context: Context){
        // vivo is checked first here but last in PermissionChecker, so a device matching several
        // ROM checks can be routed to different vendors by the two classes.
        if (RomDetector.isVivo()) {
            VivoPermissionHandler.jumpToSettings(context)
        } else if (RomFlags.isMiui()) {
            XiaomiPermissionHandler.jumpToSettings(context)
        } else if (RomFlags.isOppo()) {
            OppoPermissionHandler.jumpToSettings(context)
        } else if (RomFlags.isHuawei()) {
            HuaweiPermissionHandler.jumpToSettings(context)
        } else if (RomFlags.isMeizu()) {
            MeizuPermissionHandler.jumpToSettings(context)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // NEW_TASK lets this start from a context that is not an activity, such as the
            // Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A package: URI opens the details page of this app.
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }
    }
}
