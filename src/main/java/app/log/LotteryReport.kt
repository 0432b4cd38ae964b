/*
 * Sends lottery-module events. added goes bare or with a type, reward goes only with a type, and
 * draw is bare. A failed put on a type still lets the event be sent.
 */
package app.log

import org.json.JSONObject

object LotteryReport : BaseReport() {
    override fun getModuleName(): String = "lottery"

    fun sendDraw() {
        reportKey("draw")
    }

    fun sendAdded() {
        reportKey("added")
    }

    fun sendAddedType(type: String) {
        val json = JSONObject()
        try {
            json.put("type", type)
        } catch (_: Exception) {
        }
        reportWithParams("added", json)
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
