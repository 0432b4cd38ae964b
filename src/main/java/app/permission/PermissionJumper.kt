package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.h.RomDetector
import app.permission.h.RomDetector.RomFlags
import app.permission2.vendor.MeizuPermissionHandler as RomHelperFourSub
import app.permission2.vendor.XiaomiPermissionHandler as RomHelperOne
import app.permission2.vendor.HuaweiPermissionHandler as RomHelperThree
import app.permission2.vendor.OppoPermissionHandler as RomHelperTwoSub
import app.permission2.vendor.VivoPermissionHandler as RomPermissionHelper

object PermissionJumper {
    fun jumpToPermissionSettings(context: Context){
        if (RomDetector.isRomSix()) {
            RomPermissionHelper.jumpToSettings(context)
        } else if (RomFlags.isRomThree()) {
            RomHelperOne.jumpToSettings(context)
        } else if (RomFlags.isRomFour()) {
            RomHelperTwoSub.jumpToSettings(context)
        } else if (RomFlags.isRomOne()) {
            RomHelperThree.jumpToSettings(context)
        } else if (RomFlags.isRomTwo()) {
            RomHelperFourSub.jumpToSettings(context)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }
    }
}
