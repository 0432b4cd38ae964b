package app.permission.item

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.main.AppFactory

/**
 * 修复工具里的一项权限：图标、说明、是否已开启、去开启
 */
abstract class PermissionItem {
    abstract val icon: Int

    // 说明文字（字符串资源）
    abstract val description: Int

    var isOpen = false
        private set

    // 本机是否需要这一项
    open fun accept(): Boolean = true

    fun refresh() {
        isOpen = check(AppFactory.getApp())
    }

    protected abstract fun check(context: Context): Boolean

    abstract fun requestPermission(context: Context)

    protected fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
