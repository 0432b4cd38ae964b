/*
 * Sends repair-module events through BaseReport. logRepair writes only to the local log. Its two
 * callers reuse the show key with a type, while the sent show event from sendShow carries none.
 */
package app.log

import androidx.core.os.bundleOf
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import org.json.JSONObject

/**
 * 修复页 repair 埋点。
 */
object RepairReport : BaseReport() {

    override fun getModuleName(): String = "repair"

    fun sendShow() {
        reportWithParams("show", null)
    }

    /** 点击：turned / close */
    fun sendClick(isTurned: Boolean) {
        // The type is wrapped in a bundle and turned into JSON by bundleToJson: turned when
        // isTurned is true, close otherwise.
        reportWithParams("click", bundleToJson(bundleOf("type" to if (isTurned) "turned" else "close")))
    }

    fun sendEntrance() {
        reportWithParams("entrance", null)
    }

    fun sendAllOn() {
        reportWithParams("all_on", null)
    }

    fun sendSetCaller() {
        reportWithParams("set_caller", null)
    }

    /**
     * 只写本地日志，不经过 EventSender。type：关闭 close / 设置开启 turned。
     */
    fun logRepair(key: String, type: String) {
        val json = JSONObject()
        // The module is hard-coded as repair rather than taken from getModuleName.
        UtilsJson.JsonSerialization(json, "type", type)
        UtilsLog.log("repair", key, json)
    }

    fun sendCloseTips() {
        logRepair("show", "close")
    }

    fun sendTurnedTips() {
        logRepair("show", "turned")
    }

}
