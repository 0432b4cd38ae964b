/*
 * Wallet state is kept mostly in MMKV key-value storage, so reads return the last stored value
 * rather than fields of this object. Only the minimum cashout coin is held in memory.
 * loadAccountInfo posts to the account endpoint and parses the reply. Through handleResult, it
 * stores the balance, both bind states, the WeChat nickname and the exchange rate, recomputes the
 * minimum cashout, notifies WalletListener observers and hands the cashout list to the withdraw
 * module. In both setBindState and isBound, type 1 is Alipay and every other type is WeChat. The
 * access token lives in the MMKV instance from HttpUtils, not in UtilsMMkv.
 */
package app.mine.wallet

import app.main.AppFactory
import app.main.GoldCoinUrls
import app.mine.withdraw.WithdrawContract
import app.util.HttpClient
import app.util.HttpUtils
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.AccountInfoBean
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.MineWithdrawBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WalletManager : CMObserver<WalletListener>(), WalletApi {
    /**
     * Used both when the server sends no exchange rate and when none was ever stored.
     */
    private val exchangeRateDefault = 10000L
    /**
     * -1 means no cashout option with a non-zero coin amount is known, and it stays -1 until a
     * loadAccountInfo reply is handled.
     */
    private var minCashoutCoin: Long = -1

    override fun getMinCashoutCoin(): Long {
        return minCashoutCoin
    }

    override fun getWechatName(): String {
        return UtilsMMkv.getString("wechat_name")
    }

    override fun loadAccountInfo() {
        val url = GoldCoinUrls.buildUrl(GoldCoinUrls.accountUrl)
        HttpClient.post(url, emptyMap()) { result ->
            val data: BaseBean<AccountInfoBean>? = try {
                val text = HttpUtils.getBody(result)
                // An empty body or any exception while reading or parsing yields null.
                if (text.isEmpty()) {
                    null
                } else {
                    val type = object : TypeToken<BaseBean<AccountInfoBean>>() {}.type
                    Gson().fromJson<BaseBean<AccountInfoBean>>(text, type)
                }
            } catch (e: Exception) {
                null
            }
            HttpUtils.handleResult(data) {
                val totalCoin = data?.data?.balance_coin ?: 0L
                setTotalCoin(totalCoin)
                // Missing bind flags count as 0, meaning not bound.
                val aliBound = (data?.data?.alipay_bind ?: 0) == 1
                setBindState(aliBound, 1)
                val wechatBound = (data?.data?.wechat_bind ?: 0) == 1
                // The stored nickname is replaced only when WeChat is bound, so an unbound reply
                // keeps any earlier name.
                if (wechatBound) {
                    setWechatName(data?.data?.wechat_nickname ?: "")
                }
                setBindState(wechatBound, 2)
                // When the reply has no rate, the default 10000 is stored.
                val exchangeRate = data?.data?.exchange_rate ?: exchangeRateDefault
                storeExchangeRate(exchangeRate)
                val cashoutMoneyList = data?.data?.cashout_money_list
                refreshMinCashout(cashoutMoneyList)
                // Listeners get the same total that was just stored, and an empty string when
                // balance_money is missing.
                notifyListener { listener ->
                    listener.onBalanceChanged(
                        totalCoin,
                        data?.data?.balance_money ?: ""
                    )
                }
                // Runs after the listeners are notified and receives the raw list, which may be
                // null.
                val withdrawMgr = AppFactory.getInstance().createInstance(WithdrawContract::class.java)
                withdrawMgr.showMineWithdrawList(cashoutMoneyList)
            }
        }
    }

    override fun setWechatName(wechatName: String) {
        UtilsMMkv.putString("wechat_name", wechatName)
    }

    // Keeps the smallest non-zero coin amount of the cashout options, or -1 when there is none.
    private fun refreshMinCashout(cashoutMoneyList: ArrayList<MineWithdrawBean>?) {
        // Reset first, so a null or empty list leaves -1 rather than a stale minimum.
        minCashoutCoin = -1
        if (cashoutMoneyList == null || cashoutMoneyList.size == 0) {
            return
        }
        // For coins [0, 500, null, 300], the zero and null entries are skipped, 500 seeds the
        // minimum and 300 replaces it, giving 300.
        cashoutMoneyList.forEach { item ->
            val coin = item.coin ?: 0L
            if (coin == 0L) {
                return@forEach
            }
            // -1 doubles as the not-yet-set marker, so the first non-zero coin is taken as is.
            if (minCashoutCoin == -1L) {
                minCashoutCoin = coin
                return@forEach
            }
            if (minCashoutCoin > coin) {
                minCashoutCoin = coin
            }
        }
    }

    fun isAliPayBound(): Boolean {
        return UtilsMMkv.getBoolean("bind_ali_pay_key", false)
    }

    fun setAliPayBound(bound: Boolean) {
        UtilsMMkv.putBoolean("bind_ali_pay_key", bound)
    }

    fun setWeChatBound(bound: Boolean) {
        UtilsMMkv.putBoolean("bind_we_chat_key", bound)
    }

    private fun storeExchangeRate(rate: Long) {
        UtilsMMkv.putLong("exchange_rate_key", rate)
    }

    fun setTotalCoin(coin: Long) {
        UtilsMMkv.putLong("total_coin_key", coin)
    }

    override fun isWeChatBound(): Boolean {
        return UtilsMMkv.getBoolean("bind_we_chat_key", false)
    }

    override fun setBindState(bound: Boolean, bindType: Int) {
        // Any bindType other than 1 writes the WeChat flag.
        if (bindType == 1) {
            setAliPayBound(bound)
        } else {
            setWeChatBound(bound)
        }
    }

    override fun saveAccessToken(token: String) {
        // If getMmkv returns null, the token is not saved.
        HttpUtils.getMmkv()?.encode("access_token_key", token)
    }

    override fun isLoggedIn(): Boolean {
        // True for any non-empty token; a null MMKV instance reads as an empty token, which means
        // logged out.
        return getAccessToken().length > 0
    }

    override fun getTotalCoin(): Long {
        return UtilsMMkv.getLong("total_coin_key")
    }

    override fun getExchangeRate(): Long {
        // Falls back to 10000 when no rate has been stored.
        return UtilsMMkv.getLong("exchange_rate_key", exchangeRateDefault)
    }

    override fun getAccessToken(): String {
        return HttpUtils.getMmkv()?.getString("access_token_key", "") ?: ""
    }

    override fun isBound(payType: Int): Boolean {
        // Mirrors setBindState: 1 reads the Alipay flag and any other value reads the WeChat flag.
        return if (payType == 1) {
            isAliPayBound()
        } else {
            isWeChatBound()
        }
    }
}
