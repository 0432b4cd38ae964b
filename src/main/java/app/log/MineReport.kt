/*
 * Sends events for the mine page and its entries without extending BaseReport. Every method logs
 * through UtilsLog and then sends through EventSender. Each uses a hard-coded module named after
 * the entry and a key that is mostly click, show or on_off. Where one entry has several outcomes,
 * they share module and key and differ only in a type field, for example wechat/click carrying
 * success or fail.
 */
package app.log

import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsLog
import com.alvaza.app.bean.MineWithdrawBean
import org.json.JSONObject

/**
 * 我的页相关埋点：模块为各入口名，key 多为 click。
 */
object MineReport {

    fun sendCard() {
        // Uses module card, the same name CardReport uses, but with key click and without the
        // empty-key check.
        UtilsLog.log("card", "click", null)
        EventSender.reportEvent("card", "click", null)
    }

    /** 金币不足弹窗显示 */
    fun sendCoinLackShow() {
        UtilsLog.log("coin_lack", "show", null)
        EventSender.reportEvent("coin_lack", "show", null)
    }

    /** 金币不足弹窗 - more/close */
    fun sendCoinLackClick(isClose: Boolean) {
        val json = JSONObject()
        // type is close when isClose is true and more otherwise.
        UtilsJson.JsonSerialization(json, "type", if (isClose) "close" else "more")
        UtilsLog.log("coin_lack", "click", json)
        EventSender.reportEvent("coin_lack", "click", json)
    }

    fun sendCollectionClick() {
        // collection has two keys: click here and delete in sendCollectionDelete.
        UtilsLog.log("collection", "click", null)
        EventSender.reportEvent("collection", "click", null)
    }

    fun sendCollectionDelete() {
        UtilsLog.log("collection", "delete", null)
        EventSender.reportEvent("collection", "delete", null)
    }

    fun sendCommonProblem() {
        UtilsLog.log("common_problem", "click", null)
        EventSender.reportEvent("common_problem", "click", null)
    }

    fun sendFeedbackClick() {
        UtilsLog.log("feedback", "click", null)
        EventSender.reportEvent("feedback", "click", null)
    }

    /** 反馈提交，type=submit */
    fun sendFeedbackSubmit() {
        val json = JSONObject()
        // Shares module feedback and key click with sendFeedbackClick. Only the type submit tells
        // a submission apart.
        UtilsJson.JsonSerialization(json, "type", "submit")
        UtilsLog.log("feedback", "click", json)
        EventSender.reportEvent("feedback", "click", json)
    }

    fun sendLotteryClick() {
        UtilsLog.log("lottery", "click", null)
        EventSender.reportEvent("lottery", "click", null)
    }

    fun sendSet() {
        UtilsLog.log("set", "click", null)
        EventSender.reportEvent("set", "click", null)
    }

    /** 提现 - close/check */
    fun sendCashout(isClose: Boolean) {
        val json = JSONObject()
        // type is close when isClose is true and check otherwise.
        UtilsJson.JsonSerialization(json, "type", if (isClose) "close" else "check")
        UtilsLog.log("cashout", "click", json)
        EventSender.reportEvent("cashout", "click", json)
    }

    /** 提现 - 显示，带商品 id 与金额 */
    fun sendCashoutShow(withdrawBean: MineWithdrawBean) {
        val json = JSONObject()
        // wares_id and wares_money are taken from the bean's id and money fields as they are.
        UtilsJson.JsonSerialization(json, "wares_id", withdrawBean.id)
        UtilsJson.JsonSerialization(json, "wares_money", withdrawBean.money)
        UtilsLog.log("cashout", "show", json)
        EventSender.reportEvent("cashout", "show", json)
    }

    /** 提现 - 提现记录 */
    fun sendCashoutRecord() {
        // Record and rule are separate modules, not typed variants of cashout.
        UtilsLog.log("cashout_record", "click", null)
        EventSender.reportEvent("cashout_record", "click", null)
    }

    /** 提现 - 提现规则 */
    fun sendCashoutRule() {
        UtilsLog.log("cashout_rule", "click", null)
        EventSender.reportEvent("cashout_rule", "click", null)
    }

    /** 清理缓存 */
    fun sendClearCache() {
        UtilsLog.log("clear_cache", "click", null)
        EventSender.reportEvent("clear_cache", "click", null)
    }

    fun sendTakemore() {
        // The following entries each send a bare click under their own module.
        UtilsLog.log("takemore", "click", null)
        EventSender.reportEvent("takemore", "click", null)
    }

    fun sendTreaty() {
        UtilsLog.log("treaty", "click", null)
        EventSender.reportEvent("treaty", "click", null)
    }

    fun sendUpdate() {
        UtilsLog.log("update", "click", null)
        EventSender.reportEvent("update", "click", null)
    }

    fun sendEdition() {
        UtilsLog.log("edition", "click", null)
        EventSender.reportEvent("edition", "click", null)
    }

    /** 微信 - 点击 */
    fun sendWechatClick() {
        UtilsLog.log("wechat", "click", null)
        EventSender.reportEvent("wechat", "click", null)
    }

    /**
     * JvmStatic lets Java callers reach this method on MineReport directly.
     */
    @JvmStatic
    fun sendWechatResult(isSuccess: Boolean) {
        val json = JSONObject()
        // Shares wechat/click with sendWechatClick, and the result is told apart by type success
        // or fail.
        UtilsJson.JsonSerialization(json, "type", if (isSuccess) "success" else "fail")
        UtilsLog.log("wechat", "click", json)
        EventSender.reportEvent("wechat", "click", json)
    }

    /** 微信提示 - 显示 */
    fun sendWechatTipsShow() {
        UtilsLog.log("wechat_tips", "show", null)
        EventSender.reportEvent("wechat_tips", "show", null)
    }

    /** 微信提示 - 关闭/去设置 */
    fun sendWechatTips(isClose: Boolean) {
        val json = JSONObject()
        // type is close when isClose is true and turned otherwise.
        UtilsJson.JsonSerialization(json, "type", if (isClose) "close" else "turned")
        UtilsLog.log("wechat_tips", "click", json)
        EventSender.reportEvent("wechat_tips", "click", json)
    }

    /** 注销账户 - apply/affirm */
    fun sendCancelAccount(isApply: Boolean) {
        val json = JSONObject()
        // type is apply when isApply is true and affirm otherwise.
        UtilsJson.JsonSerialization(json, "type", if (isApply) "apply" else "affirm")
        UtilsLog.log("cancel_account", "click", json)
        EventSender.reportEvent("cancel_account", "click", json)
    }

    /** 来电秀开关。type：open=打开、close=关闭 */
    fun sendShowCallerSwitch(isOpen: Boolean) {
        val json = JSONObject()
        UtilsJson.JsonSerialization(json, "type", if (isOpen) "open" else "close")
        // Key is on_off, and the switch state is carried in type.
        UtilsLog.log("show_caller", "on_off", json)
        EventSender.reportEvent("show_caller", "on_off", json)
    }

    /** 壁纸声音开关。type：open=打开、close=关闭 */
    fun sendWallpaperSound(isOpen: Boolean) {
        val json = JSONObject()
        UtilsJson.JsonSerialization(json, "type", if (isOpen) "open" else "close")
        // Same on_off shape as the call-show switch, but under module wallpaper_sound.
        UtilsLog.log("wallpaper_sound", "on_off", json)
        EventSender.reportEvent("wallpaper_sound", "on_off", json)
    }

    fun sendPolicy() {
        UtilsLog.log("policy", "click", null)
        EventSender.reportEvent("policy", "click", null)
    }
}
