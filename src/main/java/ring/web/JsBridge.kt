/*
 * Connects a host's WebView and its page script in both directions. bind sets up the WebView,
 * registers this object under the name "KuYinExt" and loads the page; after that, page script can
 * call the @JavascriptInterface methods, and native code drives the page through evaluateJs. The
 * host is held through a WeakReference, so calls that need it do nothing once release clears it or
 * the host is collected. bind must run first, or those calls have no page to reach.
 */
package ring.web

import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class JsBridge {
    private var host: WeakReference<WebHost>? = null
    private var onPlayChanged: (Boolean) -> Unit = NoopBooleanCallback

    /**
     * Posted to the WebView and run on its thread; for function "pause" it loads
     * javascript:KY.ine.pause().
     */
    class JsCallTask(private val view: WebView, private val function: String) : Runnable {
        override fun run() {
            val url = "javascript:KY.ine.$function()"
            Log.d("KuYinJsInject", "loadJSFun: url=$url")
            view.loadUrl(url)
        }
    }

    fun bind(webHost: WebHost, url: String) {
        host = WeakReference(webHost)
        webHost.webView.apply {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Lets audio started by page script play without waiting for a user tap.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Registered before loadUrl so the page sees the object on its first load; release
            // removes this same name.
            addJavascriptInterface(this@JsBridge, "KuYinExt")
            loadUrl(url)
        }
    }

    fun release() {
        host?.get()?.webView?.removeJavascriptInterface("KuYinExt")
        host?.clear()
    }

    /**
     * Posts two tasks, "pause" and then "stopPlay", which the WebView runs in that order.
     */
    fun pausePlayback() {
        evaluateJs("pause")
        stopPlayback()
    }

    fun resumePlayback() {
        evaluateJs("resume")
    }

    fun stopPlayback() {
        evaluateJs("stopPlay")
    }

    fun goBack() {
        evaluateJs("goBack")
    }

    @JavascriptInterface
    fun closeWindow() {
        Log.d("KuYinJsInject", "closeWindow: ")
        host?.get()?.finishHost()
    }

    @JavascriptInterface
    fun backToClient() {
        Log.d("KuYinJsInject", "backToClient:")
    }

    @JavascriptInterface
    fun changePage(params: String?) {
        Log.d("KuYinJsInject", "changePage: params=$params")
    }

    // Only a host shown inside an AppCompatActivity may apply the ring.
    @JavascriptInterface
    fun setRing(name: String?, url: String?, id: String?) {
        host?.get()?.takeIf { it.webView.context is AppCompatActivity }?.applyRing(name, url, id)
    }

    fun setOnPlayChanged(listener: (Boolean) -> Unit) {
        onPlayChanged = listener
    }

    private object NoopBooleanCallback : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {}
    }

    /**
     * Does nothing when no host is bound or the host has been collected.
     */
    private fun evaluateJs(name: String) {
        host?.get()?.webView?.apply { post(JsCallTask(this, name)) }
    }
}
