/*
 * A short-lived activity that opens a settings page for one permission passed in its intent, logs
 * the attempt, and finishes. onCreate reads the PermissionItem extra and calls
 * launchPermissionSetting with isAuto true, or finishes at once when the extra is missing.
 * Launching tries the provider's permission intent first, then the Huawei manager on Huawei ROMs,
 * and otherwise or on failure the provider's fallbackIntent.
 */
package com.torrinor.rommattch2

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.rom.info.RomInfo
import app.permission2.AppContextProvider
import app.permission2.LogRelay
import model.PermissionItem
import com.test.rommatch.activity.PermissionGuideActivity
import org.json.JSONException
import org.json.JSONObject

class PermissionStarterActivity : AppCompatActivity() {
    var autoPermission: PermissionItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_starter)
        // Null when the "auto_permission" extra is absent, which sends control to the finish
        // branch below.
        autoPermission = intent.getParcelableExtra("auto_permission")
        autoPermission?.let {
            launchPermissionSetting(it, true)
        } ?: let {
            finish()
        }
    }

    /**
     * Targets a fixed component in a system package; if starting it throws, the catch opens
     * fallbackIntent instead.
     */
    fun openHuaweiPermissionManager() {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity")
            intent.putExtra("packageName", AppContextProvider.getInstance().context.packageName)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            startActivity(AppContextProvider.getInstance().fallbackIntent)
        }
    }

    fun launchPermissionSetting(permission: PermissionItem, isAuto: Boolean) {
        AppContextProvider.setSettingOpened(true)
        // Only flag 1 makes this false; for example flag 0 gives true, so the log records "turned"
        // rather than "check".
        val isOpenPage = permission.flag != 1
        val json = JSONObject().apply {
            try {
                put("type", if (isOpenPage) "turned" else "check")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        LogRelay.log(permission.typeName, permission.codeString, json)

        // From onCreate isAuto is always true, so this branch always runs there; with isAuto false
        // and flag 1, only the log and finish happen.
        if (isAuto || isOpenPage) {
            val setting = AppContextProvider.getInstance().getPermissionIntent(permission.type)
            if (null != setting) {
                setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(setting)
                } catch (e: Exception) {
                    startActivity(AppContextProvider.getInstance().fallbackIntent)
                }
            } else {
                if (RomInfo.isHuawei()) {
                    openHuaweiPermissionManager()
                } else {
                    startActivity(AppContextProvider.getInstance().fallbackIntent)
                }
            }
            // The guide is started after the settings intent, and only for items whose flag is not
            // 1.
            if (isOpenPage) {
                PermissionGuideActivity.start(permission.type, this)
            }
        }
        // Reached on every path, so the activity closes once it has dispatched its intents.
        finish()
    }
}
