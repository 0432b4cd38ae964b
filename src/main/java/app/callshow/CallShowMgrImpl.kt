/*
 * Keeps the call-show switch as a boolean in MMKV storage and sends feedback and logout as HTTP
 * POSTs. Each POST callback parses the body as a BaseBean, reduces the reply to one success flag,
 * and passes that flag to the registered CallShowObserver listeners through the matching callback.
 * No other state is shared between calls, so they can be made in any order.
 */
package app.callshow

import app.main.GoldCoinUrls
import app.util.HttpClient
import app.util.HttpUtils
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.BaseBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CallShowMgrImpl : CMObserver<CallShowObserver>(), CallShowMgr {

    private val callShowKey = "call_show"

    override fun isCallShowEnabled(): Boolean {
        // A key that was never written reads as true, so the feature stays on until it is first
        // turned off.
        return UtilsMMkv.getBoolean(callShowKey, true)
    }

    override fun setCallShowEnabled(enabled: Boolean) {
        UtilsMMkv.putBoolean(callShowKey, enabled)
    }

    override fun submitFeedback(text: String, contact: String) {
        val params = mutableMapOf<String, String>()
        params["text"] = text
        params["contact"] = contact
        val url = GoldCoinUrls.buildUrl("/api/v1/video_editor/user_back/add")
        HttpClient.post(url, params) { result ->
            val responseObj = try {
                val body = HttpUtils.getBody(result)
                if (body.isNotEmpty()) Gson().fromJson<BaseBean<Any>>(
                    body, object : TypeToken<BaseBean<Any>>() {}.type
                ) else null
            } catch (e: Exception) {
                null
            }
            // All three checks must hold. A reply with code 1 but msg "ok" still yields false.
            val success = result.isSuccess && responseObj?.code == 1 &&
                "success" == responseObj?.msg
            notifyListener(object : ICMObserver.ICMNotifyListener<CallShowObserver> {
                override fun notify(observer: CallShowObserver) {
                    observer.onFeedbackResult(success)
                }
            })
        }
    }

    override fun logout() {
        val params = mutableMapOf<String, String>()
        // Sends an empty parameter map. The reply is judged by the same rule as feedback and
        // reported through onLogoutResult.
        val url = GoldCoinUrls.buildUrl("/api/v1/video_editor/logout")
        HttpClient.post(url, params) { result ->
            val responseObj = try {
                val body = HttpUtils.getBody(result)
                if (body.isNotEmpty()) Gson().fromJson<BaseBean<Any>>(
                    body, object : TypeToken<BaseBean<Any>>() {}.type
                ) else null
            } catch (e: Exception) {
                null
            }
            val success = result.isSuccess && responseObj?.code == 1 &&
                "success" == responseObj?.msg
            notifyListener(object : ICMObserver.ICMNotifyListener<CallShowObserver> {
                override fun notify(observer: CallShowObserver) {
                    observer.onLogoutResult(success)
                }
            })
        }
    }
}
