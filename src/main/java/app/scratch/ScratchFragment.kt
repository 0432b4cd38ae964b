/*
 * Hosts the scratch-card web page in a WebView and loads the URL found in the ggk field of
 * ChargeMgr's getUrl result. The loadData override runs initViews, which configures the WebView,
 * exposes ScratchJsBridge to page scripts as scratch, and then loads the URL. Links stay on the
 * start page's host, and asking for the same link twice in a row leaves the activity. While the
 * fragment is resumed, a key listener sends the back key through handleBack, and each resume calls
 * the page's card_wipe_data function. onDestroyView removes the bridge and destroys the WebView
 * before the base class runs.
 */
package app.scratch

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.FragmentScratchBinding
import app.gold.ChargeMgr
import app.main.AppFactory
import app.main.base.LazyFragment
import com.hx.beauty.wallpaper.show.R

class ScratchFragment : LazyFragment<FragmentScratchBinding>() {

    /**
     * The bridge keeps only a weak reference to this fragment, and onDestroyView clears it so
     * later script calls can no longer reach the fragment.
     */
    private val jsBridge = ScratchJsBridge(this)
    /**
     * Holds the scratch page URL, or empty when ChargeMgr gives none. Its host limits link
     * navigation, and handleBack treats it as the start page.
     */
    private var currentUrl = ""

    // Last URL passed to shouldOverrideUrlLoading; requesting it again leaves the page
    private var lastUrl = ""

    override fun loadData() {
        initViews()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentScratchBinding {
        return FragmentScratchBinding.inflate(inflater)
    }

    @SuppressLint("JavascriptInterface")
    private fun initViews() {
        viewBinding.myToolbar.setBackgroundResource(R.drawable.bg_scatch_title)
        setupWebView()
        // Added before loadScratchUrl because a WebView exposes an added JavaScript interface only
        // to pages loaded after it.
        viewBinding.webview.addJavascriptInterface(jsBridge, "scratch")
        loadScratchUrl()
    }

    private fun loadScratchUrl() {
        val chargeMgr = AppFactory.getInstance().createInstance(ChargeMgr::class.java)
        val url = chargeMgr.getUrl()
        currentUrl = url?.ggk ?: ""
        // Skips the load when no URL is configured or when the WebView already shows that exact
        // URL, so the current page is not reloaded.
        if (!TextUtils.isEmpty(currentUrl) && !TextUtils.equals(currentUrl, viewBinding.webview.url)) {
            viewBinding.webview.loadUrl(currentUrl)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        val settings: WebSettings = viewBinding.webview.getSettings()
        viewBinding.webview.requestFocus()
        settings.javaScriptEnabled = true
        viewBinding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.defaultTextEncodingName = "utf-8"
        settings.allowFileAccess = true
        // LOAD_NO_CACHE makes each load come from the network instead of the WebView cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        viewBinding.webview.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    errorResponse.statusCode
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // 只在本页的站点内跳转：别的站点不进这个带桥的 WebView
                if (Uri.parse(url).host != Uri.parse(currentUrl).host) return true
                // Example: the first tap on link X stores X and loads it, and a second request for
                // X calls onBackPressed instead of loading again.
                if (TextUtils.equals(lastUrl, url)) {
                    activity?.onBackPressed();
                } else {
                    lastUrl = url;
                    webView.loadUrl(url);
                }
                // Returning true tells the WebView that this method handled the URL, so the
                // WebView does not load it a second time.
                return true;
            }
        })

        viewBinding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !title.contains("500") && !title.contains("Error") && !title.contains("找不到网页")) {
                    title.contains("网页无法打开")
                }
                // Only the first title that arrives while the toolbar title is empty gets used,
                // and post applies it on the toolbar's queue.
                if (TextUtils.isEmpty(viewBinding.myToolbar.title)) {
                    viewBinding.myToolbar.post {
                        viewBinding.myToolbar.title = title
                    }
                }
            }
        })
    }

    /**
     * Goes back in WebView history unless there is no history or the WebView is on currentUrl. In
     * those cases the activity's back handling runs. Example: after start page → A, back returns
     * to the start page, and a second back leaves.
     */
    fun handleBack() {
        if (viewBinding.webview.canGoBack()) {
            if (viewBinding.webview.url != currentUrl) {
                viewBinding.webview.goBack()
                return
            }
        }
        // Let parent handle back
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Set here and removed in onPause, so the back key is caught only while the fragment is
        // resumed. Only the ACTION_DOWN of back is consumed.
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleBack()
                    return true
                }
                return false
            }
        })
        // Runs the page's card_wipe_data function on every resume, including the first one.
        viewBinding.webview.loadUrl("javascript:card_wipe_data()")
    }

    override fun onPause() {
        super.onPause()
        view?.setOnKeyListener(null)
    }

    override fun onDestroyView() {
        // Removal happens before the WebView is destroyed and before super.onDestroyView. Clearing
        // the bridge's reference turns later dialog calls into no-ops.
        viewBinding.webview.removeJavascriptInterface("scratch")
        viewBinding.webview.destroy()
        jsBridge.clearFragment()
        super.onDestroyView()
    }
}
