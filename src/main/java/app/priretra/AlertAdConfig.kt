/*
 * Holds the close-ad rate and limit parsed from remote config, and counts alert closes and tab
 * changes per day in MMKV. The keys are suffixed with today's date, so the counters restart daily.
 * A close ad is offered only when rate and limit are both nonzero, today's close count is under
 * the limit, and a random draw passes the rate.
 */
package app.priretra

import app.util.DateUtils
import cm.lib.utils.UtilsMMkv
import org.json.JSONObject
import java.util.Random

object AlertAdConfig {
    private var alertRate = 0.0
    private var alertLimit = 0
    private val random = Random()

    fun shouldShowCloseAd(): Boolean {
        System.currentTimeMillis()
        // nextDouble lies in [0, 1), so with a rate of 0.3 the draw passes about 30 percent of the
        // time, and a rate of 1.0 or more always passes.
        return if (
            alertLimit != 0 &&
            UtilsMMkv.getInt(alertCloseKey()) < alertLimit &&
            alertRate != 0.0 &&
            !(random.nextDouble() > alertRate)
        ) {
            true
        } else {
            false
        }
    }

    // 今日弹窗关闭次数未到上限（未配置上限时不限）
    fun isUnderAlertLimit(): Boolean = alertLimit == 0 || UtilsMMkv.getInt(alertCloseKey()) < alertLimit

    // 是否配置了弹窗关闭广告
    fun hasCloseAd(): Boolean = alertLimit != 0 && alertRate != 0.0

    private fun alertCloseKey() = "alertClosePrireTra_${DateUtils.getTodayDate()}"
    private fun tabChangeKey() = "tab_change_Interstitial_limit_${DateUtils.getTodayDate()}"

    fun parseConfig(jsonObject: JSONObject) {
        // Without a config object the previous values are kept. Missing rate or limit fields
        // default to 0, which disables the close ad.
        if (jsonObject.has("config")){
            val config = jsonObject.getJSONObject("config")
            alertRate = config.optDouble("alert_close_ad_rate",0.0)
            alertLimit = config.optInt("alert_close_ad_limit",0)
            val tabChangeRate = config.optDouble("tab_change_Interstitial_rate")
            val tabChangeLimit = config.optInt("tab_change_Interstitial_limit")
            val pageAdRate = config.optDouble("page_ad_back_rate")
            val pageAdLimit = config.optInt("page_ad_back_limit")
        }
    }

    fun recordAlertClose() {
        val count = UtilsMMkv.getInt(this.alertCloseKey())
        UtilsMMkv.putInt(alertCloseKey(), count + 1)
    }

    fun recordTabChange() {
        val count = UtilsMMkv.getInt(tabChangeKey())
        UtilsMMkv.putInt(tabChangeKey(), count + 1)
    }
}
