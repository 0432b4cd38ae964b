/*
 * Sends a bare recommend-module slide key.
 */
package app.log

object RecommendReport : BaseReport() {
    override fun getModuleName(): String = "recommend"

    fun sendSlide() {
        reportKey("slide")
    }
}
