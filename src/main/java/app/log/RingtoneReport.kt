/*
 * Sends ringtone-module events. tips always carries a type, with two helpers for turned and close.
 * reward goes bare or typed, and AlertReport.routeAction calls it for cost type 50.
 */
package app.log

import cm.lib.utils.UtilsJson
import org.json.JSONObject

object RingtoneReport : BaseReport() {
    override fun getModuleName(): String = "ringtone"

    fun sendShow() {
        reportKey("show")
    }

    fun sendTips(type: String) {
        val json = JSONObject()
        // Tips use UtilsJson.JsonSerialization, while reward below uses put inside a try.
        UtilsJson.JsonSerialization(json, "type", type)
        reportWithParams("tips", json)
    }

    fun sendTipsTurned() {
        sendTips("turned")
    }

    fun sendTipsClose() {
        sendTips("close")
    }

    fun sendSuccess() {
        reportKey("success")
    }

    fun sendFail() {
        reportKey("fail")
    }

    fun sendReward() {
        reportKey("reward")
    }

    fun sendRewardType(type: String) {
        val json = JSONObject()
        try {
            json.put("type", type)
        } catch (_: Exception) {
        }
        reportWithParams("reward", json)
    }
}
