/*
 * Sends card-module events. reward goes bare or with a type under the same key, and shave is sent
 * bare.
 */
package app.log

import org.json.JSONObject

object CardReport : BaseReport() {
    override fun getModuleName(): String = "card"

    fun sendReward() {
        reportKey("reward")
    }

    fun sendRewardType(type: String) {
        val json = JSONObject()
        // A failed put is ignored, so the reward event is still sent.
        try {
            json.put("type", type)
        } catch (_: Exception) {
        }
        reportWithParams("reward", json)
    }

    fun sendShave() {
        reportKey("shave")
    }
}
