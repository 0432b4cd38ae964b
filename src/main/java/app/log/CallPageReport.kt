/*
 * Sends call_page show events carrying a type, and click events carrying both type and from.
 */
package app.log

import org.json.JSONObject

/**
 * 来电页 call_page 埋点。
 */
object CallPageReport : BaseReport() {

    override fun getModuleName(): String = "call_page"

    fun sendShow(type: String) {
        val json = JSONObject()
        json.put("type", type)
        reportWithParams("show", json)
    }

    fun sendClick(type: String, from: String) {
        val json = JSONObject()
        json.put("type", type)
        json.put("from", from)
        reportWithParams("click", json)
    }
}
