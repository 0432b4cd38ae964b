/*
 * Sends main-screen events under module main through BaseReport. Three methods instead call
 * UtilsLog and EventSender directly so they can report under the leave or mine module.
 */
package app.log

import app.util.HttpUtils
import cm.lib.utils.UtilsLog
import org.json.JSONObject

object MainReport : BaseReport() {
    override fun getModuleName(): String = "main"

    fun sendShow() {
        reportKey("show")
    }

    fun sendLogin() {
        reportKey("login")
    }

    fun sendMain() {
        reportKey("main")
    }

    fun sendList() {
        reportKey("list")
    }

    fun sendListType(type: String) {
        // A blank type skips the event entirely, so no bare list event is sent in its place.
        if (HttpUtils.isEmpty(type)) {
            return
        }
        val json = JSONObject()
        json.put("type", type)
        reportWithParams("list", json)
    }

    fun sendCrbt() {
        reportKey("crbt")
    }

    fun sendClassify() {
        reportKey("classify")
    }

    fun sendIconClick() {
        reportKey("icon_click")
    }

    fun sendRecommend() {
        reportKey("recommend")
    }

    /** 离开 - 显示，模块为 leave */
    fun sendLeaveShow() {
        // Bypasses reportWithParams to use module leave. It calls the same two sinks in the same
        // order.
        UtilsLog.log("leave", "show", null)
        EventSender.reportEvent("leave", "show", null)
    }

    /** 离开 - 点击，模块为 leave */
    fun sendLeaveClick(type: String) {
        val json = JSONObject()
        // The click carries the caller's type unchanged.
        json.put("type", type)
        UtilsLog.log("leave", "click", json)
        EventSender.reportEvent("leave", "click", json)
    }

    /** 我的页，模块为 mine */
    fun sendMine() {
        // Module and key are both mine, separate from this object's main module.
        UtilsLog.log("mine", "mine", null)
        EventSender.reportEvent("mine", "mine", null)
    }
}
