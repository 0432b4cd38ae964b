/*
 * Contract a JsBridge needs from whatever shows its page.
 */
package ring.web

import android.webkit.WebView

interface WebHost {
    val webView: WebView
    fun finishHost()
    fun applyRing(name: String?, url: String?, id: String?)
}
