/*
 * Sends authority-module events for the permission screen. Three outcomes share the show_turned
 * key and differ only in type: set_click, set_close and give_up. tips_show is sent bare.
 */
package app.log

import org.json.JSONObject

/**
 * 权限页 authority 埋点。
 */
object AuthorityReport : BaseReport() {

    override fun getModuleName(): String = "authority"

    /**
     * show_turned：设置点击 set_click / 设置关闭 set_close
     */
    fun sendShowTurned(isSetClick: Boolean) {
        val json = JSONObject()
        json.put("type", if (isSetClick) "set_click" else "set_close")
        reportWithParams("show_turned", json)
    }

    /**
     * show_turned：放弃 give_up
     */
    fun sendGiveUp() {
        val json = JSONObject()
        json.put("type", "give_up")
        reportWithParams("show_turned", json)
    }

    /**
     * 提示显示
     */
    fun sendTipsShow() {
        // Sent with null params through reportKey.
        reportKey("tips_show")
    }
}
