/*
 * JavaScript bridge for the scratch page. It gives the page the base URL and the wallet access
 * token, shows a toast or a TakeGoldAlert depending on the dialog type, and reports the first
 * click. It holds the fragment weakly, so a dialog request does nothing once the fragment is gone
 * or clearFragment has run.
 */
package app.scratch

import android.util.Log
import android.webkit.JavascriptInterface
import app.gold.GoldRewardType
import app.log.CardReport
import app.main.AppFactory
import app.main.GoldCoinUrls
import app.mine.wallet.WalletApi
import app.util.showToast
import com.alvaza.app.main.alert.TakeGoldAlert
import java.lang.ref.WeakReference

class ScratchJsBridge(fragment: ScratchFragment) {

    private val fragmentRef: WeakReference<ScratchFragment> = WeakReference(fragment)
    /**
     * Per-bridge flag: CardReport.sendShave runs on the first logClick and never again for this
     * instance.
     */
    private var firstClick = true

    @JavascriptInterface
    fun getBaseUrl(): String {
        return GoldCoinUrls.getBaseUrl()
    }

    @JavascriptInterface
    fun getToken(): String {
        val walletApi = AppFactory.getInstance().createInstance(WalletApi::class.java)
        return walletApi.getAccessToken()
    }

    @JavascriptInterface
    fun showDialog(dialogType: Int, gold: Int, id: Int) {
        Log.d("ScratchJS", "showDialog: dialogType=$dialogType,gold=$gold")
        // Type 0 shows the finished-for-today toast, and types 1 and 2 launch TakeGoldAlert with
        // different reward types and arguments. Any other value does nothing. Methods marked
        // @JavascriptInterface run on a WebView background thread, which is why the toast goes
        // through runOnUiThread.
        when (dialogType) {
            0 -> {
                val fragment = fragmentRef.get()
                val activity = fragment?.activity
                activity?.let {
                    it.runOnUiThread(ToastRunnable)
                }
            }

            1 -> {
                val fragment = fragmentRef.get()
                val activity = fragment?.activity
                activity?.let {
                    TakeGoldAlert.launch(it, gold, true, GoldRewardType.DOUBLE_TYPE, 5, id, "scratch", GoldRewardType.SCRATCH_TYPE)
                }
            }

            2 -> {
                val fragment = fragmentRef.get()
                val activity = fragment?.activity
                activity?.let {
                    TakeGoldAlert.launch(it, gold, true, GoldRewardType.SCRATCH_TYPE, 1, id, "scratch", GoldRewardType.SCRATCH_TYPE, true)
                }
            }
        }
    }

    object ToastRunnable : Runnable {
        override fun run() {
            showToast("今天的刮刮卡已刮完，请明天再来！")
        }
    }

    @JavascriptInterface
    fun logClick() {
        if (firstClick) {
            firstClick = false
            CardReport.sendShave()
        }
    }

    fun clearFragment() {
        // Called from ScratchFragment.onDestroyView, after which fragmentRef.get() returns null.
        fragmentRef.clear()
    }
}
