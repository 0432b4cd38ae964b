/*
 * Shows a web page in a lazily loaded fragment and wires it to the shared LuckJS bridge. loadData
 * sets up the WebView and registers the bridge under the name luck. It then hands this fragment to
 * the bridge as a TaldaRoView with the value 2 and loads the dzp address from ChargeMgr. That
 * address also becomes the reference for link filtering and back handling. onDestroyView undoes
 * the bridge wiring before the WebView is destroyed, and the back key listener exists only between
 * onResume and onPause.
 */
package app.taldaro.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import app.databinding.TaldaRoBinding
import app.gold.ChargeMgr
import app.main.AppFactory
import app.main.base.LazyFragment
import app.mine.loading.AlertMgr
import com.alvaza.app.main.taldaro.LuckJS
import com.hx.beauty.wallpaper.show.R
import cm.lib.utils.UtilsLog


class TaldaRoFragment : LazyFragment<TaldaRoBinding>(), TaldaRoView {
    /**
     * Made through AppFactory; its timer restarts on each resume, and it is cleared in onDestroy.
     */
    private val alertMgr = AppFactory.getInstance().createInstance(AlertMgr::class.java)
    /**
     * Last URL opened through link interception; it starts empty, so the first intercepted link
     * always loads.
     */
    private var lastUrl = ""

    private var currentUrl: String = ""
    private var luckJs: LuckJS = LuckJS.instance

    override fun getWebView(): WebView {
        return viewBinding.webview
    }

    override fun showAlert(type: Int, block: () -> Unit) {
        UtilsLog.logD("TaldaRo", "showAlert fragment :type=$type")
        // Runs on the UI thread so callers on other threads can use it; when the fragment has no
        // activity, the alert is dropped.
        activity?.runOnUiThread{
            alertMgr.showAlert(this@TaldaRoFragment, type, block)
        }
    }

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }

    @SuppressLint("JavascriptInterface")
    override fun loadData() {
        configureWebView()
        viewBinding.myToolbar.setTitleSize(16f)
        viewBinding.myToolbar.visibility = View.VISIBLE
        viewBinding.myToolbar.setBackgroundResource(R.drawable.bg_web_title)
        // Registered before loadDzpUrl, because an added interface is seen only by pages loaded
        // after it; the same 2 is passed to clearTaldaRo on teardown.
        viewBinding.webview.addJavascriptInterface(luckJs, "luck")
        luckJs.setWebViewAndContext(this, 2)

        loadDzpUrl()
    }

    override fun onDestroy() {
        super.onDestroy()
        alertMgr.clear()
    }

    override fun onDestroyView() {
        // Undoes loadData in reverse order: the bridge forgets this view for 2, the interface is
        // removed, and the WebView is destroyed, all before super tears down the view.
        LuckJS.instance.clearTaldaRo(2)
        viewBinding.webview.removeJavascriptInterface("luck")
        viewBinding.webview.destroy()
        super.onDestroyView()

    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun configureWebView() {
        val webSettings = viewBinding.webview.settings
        viewBinding.webview.requestFocus()
        webSettings.setJavaScriptEnabled(true)
        viewBinding.webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setDefaultTextEncodingName("utf-8")
        webSettings.setAllowFileAccess(true)
        // Every page is fetched from the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        viewBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorResponse.statusCode
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // 只在本页的站点内跳转：别的站点不进这个带桥的 WebView
                if (Uri.parse(url).host != Uri.parse(currentUrl).host) return true
                // Asking for the same URL twice in a row counts as leaving: the second request
                // triggers the activity's back handling instead of a reload.
                if (TextUtils.equals(lastUrl,url)){
                    activity?.onBackPressed()
                }else{
                    lastUrl  = url
                    // Loaded by hand because returning true below stops the default load; lastUrl
                    // keeps it for the repeat check.
                    webView.loadUrl(url)
                }
                return true
            }
        }
        viewBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (Build.VERSION.SDK_INT < 23) {
                    if (title.contains("500") || title.contains("Error") || title.contains("找不到网页")) {
                        //错误页标题，暂无处理
                    } else if (title.contains("网页无法打开")) {
                        //错误页标题，暂无处理
                    }
                }
                // Only the first title received is shown, since later titles find the toolbar
                // title already set; the change is posted to the toolbar's queue.
                if (TextUtils.isEmpty(viewBinding.myToolbar.title)) {
                    viewBinding.myToolbar.post{ viewBinding.myToolbar.title= title }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): TaldaRoBinding {
        return TaldaRoBinding.inflate(inflater)
    }
    private fun loadDzpUrl() {
        // A null URL object or dzp value becomes empty and nothing loads; an address the WebView
        // already shows is not reloaded.
        currentUrl = AppFactory.getInstance().createInstance(ChargeMgr::class.java).getUrl()?.dzp ?: ""
        if (!TextUtils.isEmpty(currentUrl)) {
            if (!TextUtils.equals(currentUrl, viewBinding.webview.url)) {
                Log.d("LuckJS","loadUrl: $currentUrl")
                viewBinding.webview.loadUrl(currentUrl)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener while paused keeps back presses from reaching goBackOrExit;
        // onResume installs it again.
        view?.setOnKeyListener(null)
    }
    override fun onResume() {
        super.onResume()
        alertMgr.restartTimer()

        // Consumes only the back key's down event; other keys and the up event pass through.
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    goBackOrExit()
                    return true
                }
                return false
            }
        })

    }

    private fun goBackOrExit() {
        // 如果WebView可以返回并且不是首页，则返回上一页
        if (viewBinding.webview.canGoBack() && viewBinding.webview.url != currentUrl) {
            viewBinding.webview.goBack()
        } else {
            // 否则交给Activity处理返回键
            activity?.onBackPressed()
        }
    }
}
