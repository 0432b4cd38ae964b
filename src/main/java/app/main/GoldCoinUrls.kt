/*
 * Holds relative paths of the gold-coin endpoints and joins them with the host from UtilsLogic
 * into full request URLs.
 */
package app.main

import cm.logic.utils.UtilsLogic

object GoldCoinUrls {
    val configUrl: String = "/api/v1/video_editor/gold_coin/config"
    val receiveCoinUrl: String = "/api/v1/video_editor/gold_coin/receive_coin"
    val alipayBindUrl: String = "/api/v1/video_editor/gold_coin/alipay_bind"
    val wechatBindUrl: String = "/api/v1/video_editor/gold_coin/wechat_bind"
    val accountUrl: String = "/api/v1/video_editor/gold_coin/account"
    val cashoutListUrl: String = "/api/v1/video_editor/gold_coin/cashout_list"
    val cashoutUrl: String = "/api/v1/video_editor/gold_coin/cashout"

    fun getBaseUrl(): String = UtilsLogic.getHost()

    // Turns a relative path into a full request URL for this app.
    fun buildUrl(path: String): String {
        // Plain concatenation with no separator added: the host, then the path with its own
        // leading slash, then a fixed suffix. The host is read again on each call.
        return getBaseUrl() + path + "/com.hx.beauty.wallpaper.show"
    }
}
