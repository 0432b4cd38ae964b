/*
 * Holds the charge configuration fetched from the server and handles coin claims, reporting both
 * through GoldRewardListener callbacks to all registered listeners. requestConfig fetches and
 * caches the configuration, passes its check-in info to CheckInHandler and fires onConfigLoaded or
 * onConfigFailed. The getters and isNewerRed read that cached chargeConfig and return null or
 * false until it is set. receiveGold posts a claim, reloads the wallet account and fires
 * onReceiveResult.
 */
package app.gold

import androidx.lifecycle.LifecycleOwner
import app.main.GoldCoinUrls
import app.main.AppFactory
import app.checkin.CheckInHandler
import app.mine.wallet.WalletApi
import app.util.HttpClient
import app.util.HttpUtils
import app.util.showToast
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.ChargeConfigBean
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.ReceiveGoldBean
import com.alvaza.app.bean.UrlBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChargeConfigMgr : CMObserver<GoldRewardListener>(), ChargeMgr {

    /**
     * Stays null until a successful requestConfig or an updateChargeConfig call sets it.
     */
    var chargeConfig: ChargeConfigBean? = null
    internal val callbacks = mutableMapOf<Int, () -> Unit>()
    internal val lifecycleOwners = mutableMapOf<Int, LifecycleOwner>()

    override fun requestConfig(force: Boolean) {
        val lastRequestTime = UtilsMMkv.getLong("last_request_charge_config_time", 0)
        // A cached config blocks a repeat request within 5000 ms of the stored time: a call 3000
        // ms after the last one returns early, and one 6000 ms after goes ahead; force or a null
        // config always goes ahead.
        if (chargeConfig != null && !force) {
            val interval = System.currentTimeMillis() - lastRequestTime
            if (interval < 5000) return
        }
        // The time is stored before the response arrives, so a request that fails also starts the
        // 5000 ms window.
        UtilsMMkv.putLong("last_request_charge_config_time", System.currentTimeMillis())
        HttpClient.request(
            GoldCoinUrls.buildUrl(GoldCoinUrls.configUrl),
            emptyMap()
        ) { result ->
            val bean: BaseBean<ChargeConfigBean>? = try {
                // An empty body or a parse exception leaves bean null instead of throwing inside
                // the callback.
                HttpUtils.getBody(result).takeIf { it.isNotEmpty() }?.let {
                    Gson().fromJson(it, object : TypeToken<BaseBean<ChargeConfigBean>>() {}.type)
                }
            } catch (e: Exception) {
                null
            }
            if (HttpUtils.isFailed(bean)) {
                notifyListener { it.onConfigFailed() }
            } else {
                chargeConfig = bean!!.data
                // A missing checkin section is replaced by a new CheckInInfo, so CheckInHandler
                // always receives an object.
                val checkinInfo = chargeConfig?.checkin ?: CheckInInfo()
                AppFactory.getInstance().createInstance(CheckInHandler::class.java).updateCheckInInfo(checkinInfo)
                notifyListener { it.onConfigLoaded() }
            }
        }
        // Runs right after the charge request is issued, without waiting for its result, and loads
        // the general config only when it is not loaded yet.
        val configMgr = CMLogicFactory.getInstance().createInstance(IConfigMgr::class.java)
        if (!configMgr.isConfigLoaded()) {
            configMgr.requestConfigAsync(true)
        }
    }

    override fun getUrl(): UrlBean? {
        return chargeConfig?.url
    }

    override fun getCheckin(): CheckInInfo? {
        return chargeConfig?.checkin
    }

    override fun updateChargeConfig(configBean: ChargeConfigBean) {
        chargeConfig = configBean
    }

    override fun isIconShow(): Boolean {
        return chargeConfig?.icon_index?.on_off == 1
    }

    override fun getIcon(): String? {
        return chargeConfig?.icon_index?.icon
    }

    override fun receiveGold(type: GoldRewardType, subType: Int, coin: Int, source_id: Int, showErrorToast: Boolean) {
        HttpClient.request(
            GoldCoinUrls.buildUrl(GoldCoinUrls.receiveCoinUrl),
            mapOf(
                "type" to type.value,
                "subtype" to subType,
                "coin" to coin,
                "source_id" to source_id
            )
        ) { result ->
            val bean: BaseBean<ReceiveGoldBean>? = try {
                HttpUtils.getBody(result).takeIf { it.isNotEmpty() }?.let {
                    Gson().fromJson(it, object : TypeToken<BaseBean<ReceiveGoldBean>>() {}.type)
                }
            } catch (e: Exception) {
                null
            }
            // The toast shows only for a failed claim with showErrorToast set; a null bean passes
            // code 0 to errorMessage.
            if (HttpUtils.isFailed(bean) && showErrorToast) {
                showToast(HttpUtils.errorMessage(bean?.code ?: 0, "网络请求失败，请检查手机网络"))
            }
            // Account info is reloaded and listeners are notified whether or not the claim
            // succeeded; coin and coinDetailId fall back to 0 when the response has no data.
            AppFactory.getInstance().createInstance(WalletApi::class.java).loadAccountInfo()
            notifyListener {
                it.onReceiveResult(
                    success = !HttpUtils.isFailed(bean),
                    type = type,
                    subType = subType,
                    coin = bean?.data?.coin ?: 0,
                    coinDetailId = bean?.data?.coin_detail_id ?: 0
                )
            }
        }
    }

    override var isNewerRed: Boolean
        get() = chargeConfig?.newer_red == 1
        set(value) {
            // When chargeConfig is null the setter does nothing and the getter keeps returning
            // false.
            chargeConfig?.newer_red = if (value) 1 else 0
        }

    override fun isBackUser(): Boolean {
        return chargeConfig?.is_back_user == 1
    }

    override fun getIconLink(): String? {
        return chargeConfig?.icon_index?.link
    }
}
