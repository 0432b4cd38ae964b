/*
 * Loads paged withdrawal records and submits withdrawal requests, reporting each outcome to
 * registered WithdrawCallback listeners through notifyListener. refresh resets the page counter
 * and loadMore advances it, and both fetch through loadPage, which asks for ten records per page.
 * withdraw first checks the binding state for the chosen way through WalletApi. If that way is
 * unbound, it shows the bind alert and returns false without sending a request. Otherwise it posts
 * the request and returns true before any response arrives.
 */
package app.mine.withdraw

import android.app.Activity
import cm.lib.core.im.CMObserver
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.MineWithdrawBean
import com.alvaza.app.bean.WithdrawOutBean
import com.alvaza.app.bean.WithdrawRecordBean
import com.alvaza.app.main.alert.BindWeChatAlert
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.log.MineReport
import app.main.AppFactory
import app.main.GoldCoinUrls
import app.mine.wallet.WalletApi
import app.util.HttpClient
import app.util.HttpUtils

class WithdrawPresenter : CMObserver<WithdrawCallback>(), WithdrawContract {

    private val firstPage = 1
    /**
     * The page last requested, shared by refresh and loadMore.
     */
    private var page = firstPage

    /**
     * 通知展示提现项列表
     */
    override fun showMineWithdrawList(list: ArrayList<MineWithdrawBean>?) {
        notifyListener { it.onMineWithdrawLoaded(list) }
    }

    /**
     * 刷新提现记录列表
     */
    override fun refresh() {
        page = firstPage
        loadPage(page)
    }

    /**
     * 加载更多提现记录
     */
    override fun loadMore() {
        // The counter is advanced before the request, so after refresh (page 1) the next loadMore
        // asks for page 2.
        loadPage(++page)
    }

    /**
     * 加载指定页的提现记录
     */
    fun loadPage(targetPage: Int) {
        HttpClient.request(
            url = GoldCoinUrls.buildUrl(GoldCoinUrls.cashoutListUrl),
            params = mapOf(
                "page" to targetPage,
                "page_size" to 10
            )
        ) { response ->
            val bean = try {
                val body = HttpUtils.getBody(response)
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<List<WithdrawRecordBean>>>() {}.type
                    Gson().fromJson<BaseBean<List<WithdrawRecordBean>>>(body, type)
                } else null
            } catch (e: Exception) {
                // An empty body and a parse error both yield null and take the same path through
                // HttpUtils.isFailed.
                null
            }

            if (HttpUtils.isFailed(bean)) {
                // The load-more flag is targetPage > firstPage; for example, page 3 gives true and
                // page 1 gives false.
                notifyListener { it.onWithdrawRecordsLoaded(null, targetPage > firstPage) }
            } else {
                val data = bean?.data
                notifyListener { it.onWithdrawRecordsLoaded(data, targetPage > firstPage) }
            }
        }
    }

    /**
     * 发起提现请求（包含绑定检查）
     */
    override fun withdraw(
        withdrawBean: MineWithdrawBean,
        moneyId: Int,
        type: Int,
        way: Int,
        activity: Activity
    ): Boolean {
        // A missing money value is sent, and shown in the bind alert, as "0".
        val amount = withdrawBean.money ?: "0"

        // 检查该提现方式的绑定状态
        val isBound = AppFactory.getInstance().createInstance(WalletApi::class.java)
            .isBound(way)

        if (!isBound) {
            // 未绑定，显示绑定提示
            MineReport.sendWechatTipsShow()
            BindWeChatAlert.start(amount, type, way, activity)
            return false
        }
        HttpClient.request(
            url = GoldCoinUrls.buildUrl(GoldCoinUrls.cashoutUrl),
            params = mapOf(
                "money" to amount,
                "type" to type,
                "way" to way,
                "money_id" to moneyId
            ),
        ) {
            // This stays false on every path except code 1 with data status 1.
            var success:Boolean = false
            val response = try {
                val body = HttpUtils.getBody(it)
                if (body.isNotEmpty()) {
                    Gson().fromJson<BaseBean<WithdrawOutBean>>(
                        body,
                        object : TypeToken<BaseBean<WithdrawOutBean>>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
            // 无论结果如何先刷新账户信息
            AppFactory.getInstance().createInstance(WalletApi::class.java)
                .loadAccountInfo()
            // Code 1 with a status other than 1 still notifies listeners, with success false and
            // the returned serial number.
            if (response != null && response.code == 1) {
                val status = response.data?.status
                if (status == 1) {
                    success = true
                }
                notifyListener {
                    it.onWithdrawResult(
                        success,
                        withdrawBean,
                        response.data?.serial_number,
                        type,
                        false
                    )
                }
                // On success, account info is loaded a second time, after the unconditional load
                // above.
                if (success) {
                    AppFactory.getInstance().createInstance(WalletApi::class.java)
                        .loadAccountInfo()
                }
            } else if (response?.code == 3200 || response?.code == 3100) {
                // Codes 3200 and 3100 show the bind alert again and notify no listener.
                BindWeChatAlert.start(
                    amount,
                    type,
                    way,
                    activity
                )
            } else {
                // A null response or any other code reports failure with an empty serial number,
                // and isCoinLack is true only for code 3205.
                notifyListener {
                    it.onWithdrawResult(
                        success,
                        withdrawBean,
                        "",
                        type,
                        isCoinLack = (response?.code == 3205)
                    )
                }
            }
        }

        // True only means the request was sent; the result arrives later through onWithdrawResult
        // or the bind alert.
        return true
    }
}
