package app.util

import android.text.TextUtils
import app.main.AppFactory
import app.mine.wallet.WalletApi
import cm.lib.core.`in`.ICMHttpResult
import com.alvaza.app.bean.BaseBean
import com.tencent.mmkv.MMKV

/** 接口结果处理：code == 1 为成功 */
object HttpUtils {

    fun isEmpty(s: String?): Boolean = TextUtils.isEmpty(s)

    /** 响应体文本，无内容时为 "" */
    fun getBody(result: ICMHttpResult?): String {
        val buffer = result?.buffer ?: return ""
        return String(buffer, Charsets.UTF_8)
    }

    fun isSuccess(bean: BaseBean<*>?): Boolean = bean != null && bean.code == 1

    fun isFailed(bean: BaseBean<*>?): Boolean = !isSuccess(bean)

    fun isNullOrEmpty(value: Any?): Boolean = app.util.isNullOrEmpty(value)

    /** 成功时执行 */
    fun handleResult(bean: BaseBean<*>?, onSuccess: () -> Unit) {
        if (isSuccess(bean)) onSuccess()
    }

    fun errorMessage(code: Int, default: String): String =
        if (code == 0) default else "$default($code)"

    fun saveToken(token: String) {
        AppFactory.getInstance().createInstance(WalletApi::class.java).saveAccessToken(token)
    }

    fun getMmkv(): MMKV? = MMKV.defaultMMKV()

    fun formatCount(count: Int): String = app.util.formatCount(count)
}
