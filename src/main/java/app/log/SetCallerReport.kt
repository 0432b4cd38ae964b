/*
 * Sends set_caller-module events. Both reward and reward_first go bare or with a type. The button
 * click reports who is targeted and which sound is used. AlertReport.routeAction sends reward here
 * for cost type 51.
 */
package app.log

import cm.lib.utils.UtilsLog
import org.json.JSONObject

object SetCallerReport : BaseReport() {
    override fun getModuleName(): String = "set_caller"

    /**
     * 设置按钮点击：who=default/specific，sound=video_native/reserved。
     */
    fun sendButtonClick(isDefault: Boolean, isNativeSound: Boolean) {
        // For example, isDefault false and isNativeSound true gives who specific and sound
        // video_native.
        val json = JSONObject()
        json.put("who", if (isDefault) "default" else "specific")
        json.put("sound", if (isNativeSound) "video_native" else "reserved")
        // Logs and sends directly under getModuleName rather than through reportWithParams, in the
        // same order.
        UtilsLog.log(getModuleName(), "button_click", json)
        EventSender.reportEvent(getModuleName(), "button_click", json)
    }

    fun sendReward() {
        reportKey("reward")
    }

    fun sendRewardFirst() {
        reportKey("reward_first")
    }

    /**
     * Same key as sendRewardFirst, plus a type. A failed put still sends the event.
     */
    fun sendRewardFirstType(type: String) {
        val json = JSONObject()
        try {
            json.put("type", type)
        } catch (_: Exception) {
        }
        reportWithParams("reward_first", json)
    }

    fun sendSuccess() {
        reportKey("success")
    }

    fun sendFail() {
        reportKey("fail")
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
