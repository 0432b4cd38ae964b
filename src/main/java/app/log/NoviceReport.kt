/*
 * Sends bare novice-module show and click keys.
 */
package app.log

object NoviceReport : BaseReport() {
    override fun getModuleName(): String = "novice"

    fun sendShow() {
        reportKey("show")
    }

    fun sendClick() {
        reportKey("click")
    }
}
