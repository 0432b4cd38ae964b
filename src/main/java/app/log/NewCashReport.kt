/*
 * Sends bare new_cash-module cashout and finish keys.
 */
package app.log

/**
 * new_cash 埋点。
 */
object NewCashReport : BaseReport() {
    override fun getModuleName(): String {
        return "new_cash"
    }

    fun sendCashout() {
        reportKey("cashout")
    }

    fun sendFinish() {
        reportKey("finish")
    }
}
