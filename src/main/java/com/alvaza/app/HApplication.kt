package com.alvaza.app

import android.content.Context
import app.call.header.PhoneStateWatcher
import app.permission2.NecessaryPermissionConfig
import app.permission2.PermissionConfig
import app.main.AppFactory
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMApplication
import cm.logic.utils.CMInitConfig

/**
 * 应用入口
 */
class HApplication : CMApplication() {

    companion object {
        lateinit var instance: HApplication

        @JvmStatic
        fun getContext(): Context = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        CMLogicFactory.setApplication(this)
        AppFactory.getInstance().application = this
    }

    override fun onCreate() {
        super.onCreate()
        // 权限修复库需要先拿到 context
        PermissionConfig.init(this)
        NecessaryPermissionConfig.preloadConfig(this)
        // 非默认拨号应用时靠来电状态弹出悬浮窗
        PhoneStateWatcher.start(this)
        // 长时间退到后台再回来时重新展示开屏
        CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).init()
    }

    override fun getInitConfig(): CMInitConfig = CMInitConfig("XIAOMI", "default")

    // 广告 SDK 未接入：无广告可请求
    override fun requestAd() {}

    override fun loadConfig(isRequest: Boolean) {}
}
