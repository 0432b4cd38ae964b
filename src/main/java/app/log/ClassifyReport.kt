/*
 * Sends classify-module slide and renovate as bare keys, and details with the show_id.
 */
package app.log

import org.json.JSONObject

object ClassifyReport : BaseReport() {
    override fun getModuleName(): String = "classify"

    fun sendSlide() {
        reportKey("slide")
    }

    fun sendRenovate() {
        reportKey("renovate")
    }

    fun sendDetails(showId: String) {
        val json = JSONObject()
        // A failed put is ignored, and the details event still goes out.
        try {
            json.put("show_id", showId)
        } catch (_: Exception) {
        }
        reportWithParams("details", json)
    }
}
