/*
 * Sends bare caller-module keys: show, click, close and change_click.
 */
package app.log

/**
 * caller 埋点。
 */
object CallerReport : BaseReport() {
    override fun getModuleName(): String = "caller"

    fun sendShow() {
        reportKey("show")
    }

    fun sendClick() {
        reportKey("click")
    }

    fun sendClose() {
        reportKey("close")
    }

    fun sendChangeClick() {
        reportKey("change_click")
    }
}
