package app.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.main.AppFactory

object AppUtil {
    /** 通话控制所需权限是否已授予 */
    fun isGranted(): Boolean {
        val app = AppFactory.getApp()
        return arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE).all {
            ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
