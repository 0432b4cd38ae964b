/*
 * Binds a payment account in two steps. startBind shows the permission dialog registered for the
 * bind type. When that dialog returns an auth code, bindPlatform posts it to the server, parses
 * the reply, reports WeChat outcomes, updates the wallet's bind state and notifies BindListener
 * observers. The handler map is filled once in init, so only type 2 (the WeChat login handler) can
 * be started.
 */
package app.mine.bind

import android.app.Activity
import app.log.MineReport
import app.main.AppFactory
import app.main.GoldCoinUrls
import app.dialog.ActivityPermissionMgr
import app.dialog.StringCallback
import app.dialog.WeChatLogin
import app.mine.wallet.WalletApi
import app.tab.ToastHelper
import app.util.HttpClient
import app.util.HttpUtils
import cm.lib.core.im.CMObserver
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.BindPayBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BindPayManager : CMObserver<BindListener>(), BindPayApi {

    /**
     * Maps each bind type to its dialog handler, and each handler's callback carries its own key
     * back into bindPlatform.
     */
    private val bindHandlers = HashMap<Int, ActivityPermissionMgr>()

    init {
        bindHandlers[2] = AppFactory.getInstance()
            .createInstance(ActivityPermissionMgr::class.java, WeChatLogin::class.java)

        bindHandlers.entries.forEach { entry ->
            val dialog = entry.value
            // The listener captures entry.key, so the auth code is posted with the type of the
            // handler that produced it.
            dialog.addListener(object : StringCallback {
                override fun onResult(authCode: String) {
                    bindPlatform(authCode, entry.key)
                }
            })
        }
    }

    override fun startBind(activity: Activity, bindType: Int) {
        // An unregistered bind type returns quietly, with no error and no listener callback.
        val dialog = bindHandlers[bindType] ?: return
        dialog.showPermissionDialog(activity)
    }

    private fun bindPlatform(authCode: String, type: Int) {
        // Type 1 picks the Alipay bind endpoint and every other type picks the WeChat one. Since
        // only type 2 is registered, the WeChat URL is the one reached.
        val url =
            GoldCoinUrls.buildUrl(if (type == 1) GoldCoinUrls.alipayBindUrl else GoldCoinUrls.wechatBindUrl)
        HttpClient.post(url, mapOf("oauth_code" to authCode, "type" to 1)) { result ->
            val data: BaseBean<BindPayBean>? = try {
                val text = HttpUtils.getBody(result)
                if (text.isEmpty()) {
                    null
                } else {
                    val token = object : TypeToken<BaseBean<BindPayBean>>() {}.type
                    Gson().fromJson<BaseBean<BindPayBean>>(text, token)
                }
            } catch (e: Exception) {
                null
            }
            // When isSuccess rejects a WeChat reply, a failed result is reported here before
            // handleResult runs.
            if (type == 2 && !HttpUtils.isSuccess(data)) {
                MineReport.sendWechatResult(false)
            }
            HttpUtils.handleResult(data) {
                val walletMgr =
                    AppFactory.getInstance().createInstance(WalletApi::class.java)
                if (type == 2) {
                    // A missing status counts as 0, so the report is true only when the server
                    // sent 1.
                    val status = data?.data?.status ?: 0
                    MineReport.sendWechatResult(status == 1)
                    walletMgr.setWechatName(data?.data?.nickname ?: "")
                }
                // Only status 1 marks the account bound, shows the toast and notifies listeners;
                // any other status leaves the stored bind state untouched.
                if (data?.data?.status == 1) {
                    walletMgr.setBindState(true, type)
                    ToastHelper.instance.showToast("绑定成功")
                    notifyListener { listener ->
                        listener.onBindResult(type)
                    }
                }
            }
        }
    }
}
