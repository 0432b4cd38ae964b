/*
 * Bridges a web page to the app: one process-wide instance serves both the page's JavaScript and
 * native code. Each host registers its TaldaRoView under a task type, and the last registered or
 * resumed type becomes current. Every page-facing action resolves the view through that current
 * type at the moment it runs. JavaScript-callable methods return the base URL and token, show
 * toasts, log lottery events, and open reward dialogs through the view's alerts. Native code calls
 * back into the page by loading javascript: URLs.
 */
package com.alvaza.app.main.taldaro

import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.lib.utils.UtilsLog
import com.alvaza.app.HApplication
import app.main.GoldCoinUrls
import app.main.AppFactory
import app.gold.GoldRewardType
import app.mine.wallet.WalletApi
import app.log.LotteryReport
import com.alvaza.app.main.alert.RedPackageAlert
import com.alvaza.app.main.alert.TakeGoldAlert
import app.taldaro.web.TaldaRoView
import java.lang.ref.WeakReference
import java.util.HashMap

class LuckJS {

    /**
     * Weak references keep this map from holding views alive, so any entry may resolve to null.
     */
    private val taldaRoRefs = HashMap<Int, WeakReference<TaldaRoView>>()
    /**
     * Every getTaldaRo lookup uses this key.
     */
    private var currentType = 0

    private fun getTaldaRo(): TaldaRoView? {
        Log.d("LuckJS", "getTaldaRo: mCurrentType=${currentType}")
        return taldaRoRefs[currentType]?.get()
    }

    companion object {
        @Volatile
        private var sInstance: LuckJS? = null

        val instance: LuckJS
            get() = sInstance ?: synchronized(this) {
                sInstance ?: LuckJS().also { sInstance = it }
            }

    }

    fun clearTaldaRo(type: Int) {
        Log.d("LuckJS", "clearTaldaRo: type=${type}")
        // Only the reference is cleared and the key stays; a later resume of that host puts it
        // back.
        taldaRoRefs[type]?.clear()
    }

    fun setWebViewAndContext(taldaRo: TaldaRoView, taskType: Int) {
        Log.d("LuckJS", "setWebViewAndContext: activityName=${taldaRo.getHostActivity()?.localClassName}")
        currentType = taskType
        taldaRoRefs[taskType] = WeakReference(taldaRo)
        // Each call adds another observer. On resume the host's type becomes current again: with
        // types 1 and 2 registered, returning to type 1's activity sets currentType to 1.
        taldaRo.getHostActivity()?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_RESUME == event) {
                    Log.d("LuckJS", "setWebViewAndContext: ON_RESUME activityName=${taldaRo.getHostActivity()?.localClassName}")
                    // An existing live reference is kept; a new one is made only when it was
                    // cleared or collected.
                    if (taldaRoRefs[taskType]?.get() == null) {
                        taldaRoRefs[taskType] = WeakReference(taldaRo)
                    }
                    currentType = taskType
                }
            }
        })
    }

    @JavascriptInterface
    fun getBaseUrl(): String {
        Log.d("LuckJS", "getBaseUrl: ${GoldCoinUrls.getBaseUrl()}")
        return GoldCoinUrls.getBaseUrl()
    }

    @JavascriptInterface
    fun getToken(): String {
        Log.d("LuckJS", "getToken: ")
        return AppFactory.getInstance().createInstance(WalletApi::class.java).getAccessToken()
    }

    @JavascriptInterface
    fun toast(str: String) {
        Log.d("LuckJS", "toast:      $str")
        // The application context is used, so the toast does not need a live page.
        Toast.makeText(HApplication.getContext(), str, Toast.LENGTH_SHORT).show()
    }

    fun notifyAppReturn() {
        UtilsLog.logD("LuckJS", "appReturn: ")
        val taldaRo = getTaldaRo()
        // Calls appReturn() in the current page; nothing happens if no view or WebView is
        // available.
        taldaRo?.getWebView()?.loadUrl("javascript:appReturn()")
    }

    fun notifyEnvelopeCount(count: Int) {
        UtilsLog.logD("LuckJS", "appEnvelope: count=$count")
        // The count goes into the script as a numeric argument.
        getTaldaRo()?.getWebView()?.loadUrl("javascript:appEnvelope($count)")
    }

    @JavascriptInterface
    fun showAD() {
        Log.d("LuckJS", "showAD:")
        getTaldaRo()?.showAlert(50) {
            // The view is looked up again inside the callback because the current type may have
            // changed while the alert was open.
            val taldaRo = getTaldaRo() ?: return@showAlert
            if (taldaRo.getHostActivity() != null) {
                notifyAppReturn()
            }
        }
    }

    @JavascriptInterface
    fun showDialog(dialogType: Int, gold: Int, callUnlockNum: Int) {
        Log.d("LuckJS", "showDialog: dialogType=${dialogType},gold=${gold}")
        getTaldaRo()?.showAlert(60){
            // 1 opens a red-package alert and 2 a take-gold alert; any other value does nothing.
            when (dialogType) {
                1 -> {
                    val taldaRo = getTaldaRo() ?: return@showAlert
                    val activity = taldaRo.getHostActivity() ?: return@showAlert
                    RedPackageAlert.start(activity, GoldRewardType.WHEEL_TYPE, 2, gold, callUnlockNum, 0)
                }
                2 -> {
                    val taldaRo = getTaldaRo() ?: return@showAlert
                    val activity = taldaRo.getHostActivity() ?: return@showAlert
                    TakeGoldAlert.launch(
                        activity,
                        gold, true, GoldRewardType.DOUBLE_TYPE, 4, callUnlockNum, "webView",
                        GoldRewardType.WHEEL_TYPE
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun showExtraDialog(count: Int) {
        Log.d("LuckJS", "showExtraDialog: count=${count}")
        // Reported before the alert, even if no view is registered.
        LotteryReport.sendAdded()
        getTaldaRo()?.showAlert(60) {
            val taldaRo = getTaldaRo() ?: return@showAlert
            val activity = taldaRo.getHostActivity() ?: return@showAlert
            RedPackageAlert.start(activity, GoldRewardType.WHEEL_TYPE, count, 0, 0, 1)
        }
    }

    @JavascriptInterface
    fun startLuck() {
        Log.d("LuckJS", "startLuck:")
        // Only reports the draw; nothing on screen changes.
        LotteryReport.sendDraw()
    }
}
