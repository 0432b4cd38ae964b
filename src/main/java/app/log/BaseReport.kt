/*
 * Base for the per-module reporters. A subclass supplies a module name, and every event then goes
 * first to UtilsLog and then to EventSender under that module. It also has helpers that turn a
 * Bundle, or a show id with a source, into a JSONObject payload.
 */
package app.log

import android.os.Bundle
import android.text.TextUtils
import cm.lib.utils.UtilsLog
import org.json.JSONObject

/**
 * 打点基类。
 * 提供 reportKey/reportWithParams 与 UtilsLog + EventSender，子类仅需实现 [getModuleName]。
 */
abstract class BaseReport {

    /** 模块名（如 main、card、ringtone）。 */
    abstract fun getModuleName(): String

    fun reportKey(key: String) {
        // Equivalent to reportWithParams with null params.
        reportWithParams(key, null)
    }

    fun reportWithParams(key: String, params: JSONObject?) {
        // An empty key drops the event: nothing is logged and nothing is sent.
        if (TextUtils.isEmpty(key)) return
        val moduleName = getModuleName()
        // The same params object is handed to both the local log and the sender.
        UtilsLog.log(moduleName, key, params)
        EventSender.reportEvent(moduleName, key, params)
    }

    fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        val keys = bundle.keySet()
        keys?.forEach { key ->
            val value = bundle.get(key)
            // Every value is stored as its string form, and a null value becomes an empty string.
            json.put(key, value?.toString() ?: "")
        }
        return json
    }

    fun buildShowJson(showId: String, from: String): JSONObject {
        val json = JSONObject()
        try {
            json.put("show_id", showId)
            // An empty from is left out. For example, buildShowJson("12", "") yields only show_id
            // "12".
            if (from.isNotEmpty()) json.put("from", from)
        } catch (_: Exception) { }
        return json
    }
}
