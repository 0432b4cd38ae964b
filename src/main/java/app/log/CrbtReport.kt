/*
 * Sends crbt-module success, fail and local_ringtone events, each with null params.
 */
package app.log

object CrbtReport : BaseReport() {
    override fun getModuleName(): String = "crbt"

    fun sendSuccess() {
        reportWithParams("success", null)
    }

    fun sendFail() {
        reportWithParams("fail", null)
    }

    fun sendLocalRingtone() {
        reportWithParams("local_ringtone", null)
    }
}
