/*
 * Sends set_wall reward events, bare or with a type. AlertReport.routeAction picks one of them for
 * cost type 52.
 */
package app.log

import org.json.JSONObject

object SetWallReport : BaseReport() {
    override fun getModuleName(): String = "set_wall"

    /** 不带 type */
    fun sendReward() {
        reportKey("reward")
    }

    /** 带 type */
    fun sendRewardType(type: String) {
        val json = JSONObject()
        try {
            json.put("type", type)
        } catch (_: Exception) {
        }
        reportWithParams("reward", json)
    }
}
