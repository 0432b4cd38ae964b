package app.util

import android.app.Activity

object ActivityUtils {
    /** 页面初始化：沉浸式状态栏 */
    fun init(activity: Activity) = setImmersive(activity)
}
