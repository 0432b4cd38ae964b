package app.util

import app.main.AppFactory
import app.mine.wallet.WalletApi
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpListener
import cm.lib.core.`in`.ICMHttpResult
import java.net.URLEncoder

/** 业务接口请求：POST 表单，自动带上登录 token（参数 access_token）；ICMHttp 在主线程回调 */
object HttpClient {

    private const val TOKEN_PARAM = "access_token"

    fun request(url: String, params: Map<String, Any?>, callback: (ICMHttpResult) -> Unit) {
        val body = LinkedHashMap<String, String>()
        val token = AppFactory.getInstance().createInstance(WalletApi::class.java).getAccessToken()
        if (token.isNotEmpty()) body[TOKEN_PARAM] = token
        params.forEach { (k, v) -> body[k] = v?.toString() ?: "" }
        CMLibFactory.getInstance().createInstance(ICMHttp::class.java)
            .requestToBufferByPostAsync(url, body, null, null, object : ICMHttpListener() {
                override fun onRequestToBufferByPostAsyncComplete(
                    url: String?, params: Map<String, String>?, tag: Any?, result: ICMHttpResult
                ) {
                    callback(result)
                }
            })
    }

    fun get(url: String, params: List<Pair<String, Any?>>, callback: (ICMHttpResult) -> Unit) =
        request(url, params.toMap(), callback)

    fun post(url: String, params: Map<String, Any?>, callback: (ICMHttpResult) -> Unit) =
        request(url, params, callback)

    /** 拼成 a=1&b=2 的表单串 */
    fun buildParams(params: Map<String, String>): String =
        params.entries.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
        }
}
