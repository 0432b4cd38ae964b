package app.dialer.main.core.utils

import android.os.Build

object PermissionUtils {
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT
}
