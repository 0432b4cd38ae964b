/*
 * Reports alert-module events through BaseReport's log-then-send path. It also maps a numeric
 * reward cost type onto the reward event of the ringtone, caller-setting or wallpaper reporter.
 * Each target is sent bare or with a type.
 */
package app.log

import app.util.HttpUtils
import cm.lib.utils.UtilsJson
import org.json.JSONObject

object AlertReport : BaseReport() {
    override fun getModuleName(): String {
        return "alert"
    }

    /** 按奖励类型转发到铃声、来电秀或壁纸的 reward 埋点，taskType 为空时不带 type。 */
    @JvmStatic
    fun routeAction(costType: Int, taskType: String?) {
        // Cost type 50 goes to ringtone, 51 to set_caller and 52 to set_wall. Any other value
        // reports nothing.
        when (costType) {
            50 -> {
                // If taskType counts as empty, the bare reward key is sent. Otherwise it is passed
                // on as the reward's type field.
                if (HttpUtils.isEmpty(taskType)) {
                    RingtoneReport.sendReward()
                } else {
                    RingtoneReport.sendRewardType(taskType!!)
                }
            }

            51 -> {
                if (HttpUtils.isEmpty(taskType)) {
                    SetCallerReport.sendReward()
                } else {
                    SetCallerReport.sendRewardType(taskType!!)
                }
            }

            52 -> {
                if (HttpUtils.isEmpty(taskType)) {
                    SetWallReport.sendReward()
                } else {
                    SetWallReport.sendRewardType(taskType!!)
                }
            }
        }
    }

    @JvmStatic
    fun sendShowFrom(from: String) {
        // Reuses sendShow with an empty type, so show events always go through one payload
        // builder.
        sendShow(from, "")
    }

    @JvmStatic
    fun sendShow(from: String, type: String) {
        val json = JSONObject()
        // Fields are added through UtilsJson.JsonSerialization rather than JSONObject.put, so any
        // put failure is handled there rather than here.
        UtilsJson.JsonSerialization(json, "from", from)
        UtilsJson.JsonSerialization(json, "type", type)
        // Sent under the module name "alert" returned by getModuleName.
        reportWithParams("show", json)
    }

    @JvmStatic
    fun sendClick(from: String, type: String) {
        val json = JSONObject()
        UtilsJson.JsonSerialization(json, "from", from)
        UtilsJson.JsonSerialization(json, "type", type)
        reportWithParams("click", json)
    }
}
