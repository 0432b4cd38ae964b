/*
 * Sends details-module events for the detail screen. Payloads come from three builders:
 * buildFromJson for from alone, bundleToJson over bundleOf for collection events, and
 * buildShowJson for set actions. Other events are bare keys.
 */
package app.log

import androidx.core.os.bundleOf
import org.json.JSONObject

object DetailsReport : BaseReport() {
    override fun getModuleName(): String = "details"

    fun sendSlide() {
        reportKey("slide")
    }

    fun sendMute(from: String) {
        reportWithParams("mute", buildFromJson(from))
    }

    fun sendReturn() {
        reportKey("return")
    }

    fun sendCollection(from: String, showId: String) {
        // Both keys are always present and stringified by bundleToJson, even when from is empty.
        reportWithParams("collection", bundleToJson(bundleOf("from" to from, "show_id" to showId)))
    }

    fun sendNoviceChart() {
        reportKey("novice_chart")
    }

    fun sendWallpaper(showId: String, from: String) {
        // Unlike the collection events, an empty from is omitted here by buildShowJson.
        reportWithParams("wallpaper", buildShowJson(showId, from))
    }

    fun sendSetRingTone(showId: String, from: String) {
        reportWithParams("set_ring_tone", buildShowJson(showId, from))
    }

    fun sendSetCaller(showId: String, from: String) {
        reportWithParams("set_caller", buildShowJson(showId, from))
    }

    fun sendSwitch(from: String) {
        reportWithParams("switch", buildFromJson(from))
    }

    fun sendCancelCollection(from: String, showId: String) {
        reportWithParams("cancel_collection", bundleToJson(bundleOf("from" to from, "show_id" to showId)))
    }

    /**
     * Unlike buildShowJson, from is put even when it is empty.
     */
    fun buildFromJson(from: String): JSONObject = JSONObject().apply {
        put("from", from)
    }
}
