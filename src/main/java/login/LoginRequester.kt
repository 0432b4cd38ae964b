/*
 * Logs the app in against the server and then fetches the charge configuration, on a worker from
 * the library thread pool. requestLogin records the request and hands the single LoginTask object
 * to that pool. The task posts login synchronously, stores the returned token and device id, then
 * sends that token to request the config and passes its data to ChargeMgr and CheckInHandler. Both
 * requests run in order inside one run call, so the config request follows the login attempt even
 * when login failed.
 */
package login

import android.text.TextUtils
import app.checkin.CheckInHandler
import app.gold.ChargeMgr
import app.log.EventSender
import app.log.MainReport
import app.main.GoldCoinUrls
import app.main.AppFactory
import app.util.HttpClient
import app.util.HttpUtils
import app.util.LogHelper
import app.util.isNotEmpty
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.ChargeConfigBean
import com.alvaza.app.bean.LoginResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LoginRequester {

    /**
     * Stateless singleton Runnable, so each submission reuses the same object; its run method
     * blocks on two synchronous posts.
     */
    private object LoginTask : Runnable {
        /**
         * TypeToken subclasses keep the generic BaseBean type argument at runtime so Gson can
         * parse the nested data field.
         */
        class LoginResultType : TypeToken<BaseBean<LoginResult>>()
        class ChargeConfigType : TypeToken<BaseBean<ChargeConfigBean>>()

        override fun run() {
            // login
            val loginTime = System.currentTimeMillis().toString()
            val place = "XIAOMI"
            val version = "1"
            val body = LinkedHashMap<String, String>().apply {
                put("place", place)
                put("login_time", loginTime)
                put("edition", version)
            }
            val url = GoldCoinUrls.buildUrl("/api/v1/video_editor/login")
            val requestData = HttpClient.buildParams(body)
            LogHelper.log("requestData", "request:$url\n" + " para:" + requestData)

            val response = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
                .requestToBufferByPostSync(url, requestData, null)
            /**
             * Logs the body when there is one, otherwise the exception held by the response.
             */
            val responseSummary = if (HttpUtils.getBody(response).isNotEmpty()) HttpUtils.getBody(response) else response.exception
            LogHelper.log("requestData", "response:$url \n $responseSummary ")

            /**
             * A parse exception or an empty body yields null, so later steps see a missing result
             * rather than a crash.
             */
            val result = try {
                val res = HttpUtils.getBody(response)
                if (!res.isEmpty()) {
                    Gson().fromJson<BaseBean<LoginResult>>(res, LoginResultType().type)
                } else null
            } catch (e: Exception) {
                null
            }
            UtilsLog.log("login", if (result?.code == 1) "success" else "failed", null)
            /**
             * A failed login leaves token empty; the stored token is then left unchanged, and the
             * empty token is still sent with the config request.
             */
            val token = result?.data?.access_token ?: ""
            if (!TextUtils.isEmpty(token)) {
                HttpUtils.saveToken(token)
            }
            result?.data?.user_device_id?.let {
                if (!TextUtils.isEmpty(it)) {
                    UtilsMMkv.putString("device_id", it)
                }
            }
            MainReport.sendLogin()
            /**
             * Written before the config request, so this time marks an attempt even if that
             * request fails.
             */
            UtilsMMkv.putLong("last_request_charge_config_time", System.currentTimeMillis())

            // getConfig
            val chargeConfigUrl = GoldCoinUrls.buildUrl(GoldCoinUrls.configUrl)
            val chargeConfigBody = LinkedHashMap<String, String>().apply {
                put("access_token", token)
            }
            val chargeConfigRequestData = HttpClient.buildParams(chargeConfigBody)
            LogHelper.log("requestData", "request:$chargeConfigUrl\n" + " para:" + chargeConfigRequestData)

            val chargeConfigResponse = CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
                .requestToBufferByPostSync(chargeConfigUrl, chargeConfigRequestData, null)
            val chargeConfigResponseSummary = if (HttpUtils.getBody(chargeConfigResponse).isNotEmpty()) HttpUtils.getBody(chargeConfigResponse) else chargeConfigResponse.exception
            LogHelper.log("requestData", "response:$chargeConfigUrl \n $chargeConfigResponseSummary ")

            val chargeConfigResult = try {
                val chargeConfigRes = HttpUtils.getBody(chargeConfigResponse)
                if (!chargeConfigRes.isEmpty()) {
                    Gson().fromJson<BaseBean<ChargeConfigBean>>(chargeConfigRes, ChargeConfigType().type)
                } else null
            } catch (e: Exception) {
                null
            }
            /**
             * Charge config and check-in info are applied independently; a null data or checkin
             * field skips only its own update.
             */
            chargeConfigResult?.let { bean ->
                bean.data?.let {
                    AppFactory.getInstance().createInstance(ChargeMgr::class.java).updateChargeConfig(it)
                }

                bean.data?.checkin?.let {
                    AppFactory.getInstance().createInstance(CheckInHandler::class.java).updateCheckInInfo(it)
                }
            }
        }
    }

    /**
     * Returns at once; login and config results show up only through the side effects of
     * LoginTask.
     */
    fun requestLogin() {
        UtilsLog.log("login", "request", null)
        EventSender.reportEvent("login", "request", null)
        val taskExecutor = CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)
        taskExecutor.run(LoginTask)
    }
}
