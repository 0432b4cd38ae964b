/*
 * Shows an FAQ web page inside a WebView and picks the page by the detected phone ROM. onViewReady
 * stores the WebView and sets the title, then loadPage chooses the URL, configures the WebView,
 * exposes this activity to page scripts under the name "faq" and loads the page. Page titles are
 * collected as pages load, and the back key walks the web history, trimming that title list. The
 * page can call joinQQGroup to open an external app through a custom URI.
 */
package com.alvaza.app.main.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import cm.logic.utils.RomUtil
import app.databinding.ActivityFaqBinding
import app.main.base.BaseActivity
import app.util.getStringById
import com.hx.beauty.wallpaper.show.R

class FAQActivity : BaseActivity<ActivityFaqBinding>() {
    /**
     * Null until onViewReady runs. The !! calls below assume loadPage and onKeyDown happen after
     * it.
     */
    private var webView: WebView? = null
    /**
     * Holds the first URL loaded. It sets the allowed host for link clicks, and back closes the
     * activity when the WebView is back on it.
     */
    private var currentUrl: String? = null
    /**
     * A stack of page titles, pushed in onReceivedTitle and popped on back.
     */
    private val titles = ArrayList<String>()
    private val baseUrl =
        "https://h5.appsite.example/h5/caller_show/hx_beauty_wallpaper_show/question/"

    // Clears the night-mode bits on API 21 to 25
    @SuppressLint("ObsoleteSdkInt")
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onViewReady() {
        webView = viewBinding.webView
        viewBinding.webTitle.setTitle(getStringById(R.string.mine_faq))
        loadPage()
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    fun loadPage() {
        // The final vendor branch and the fallback load the same page.
        currentUrl = if (RomUtil.isOppo()) {
            "$baseUrl" + "oppo.html"
        } else if (RomUtil.isMiui()) {
            "$baseUrl" + "xiaomi.html"
        } else if (RomUtil.isVivo()) {
            "$baseUrl" + "vivo.html"
        } else if (RomUtil.isEmui()) {
            "$baseUrl" + "huawei.html"
        } else {
            "$baseUrl" + "huawei.html"
        }
        configureWebView()
        // The interface is added before loadUrl so scripts can reach "faq" from the first load.
        // Only methods marked @JavascriptInterface are callable from the page.
        webView!!.addJavascriptInterface(this, "faq")
        webView!!.loadUrl(currentUrl!!)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun configureWebView() {
        val webSettings = webView!!.settings
        webView!!.requestFocus()
        webSettings.javaScriptEnabled = true
        webView!!.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setAllowFileAccess(true)
        // No-cache mode together with clearCache(true) below makes each visit fetch the page
        // fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webView!!.webViewClient = object : WebViewClient() {
            // Returning true in every case stops the WebView from loading links by itself. tel:
            // links go to the system dialer, same-host links are loaded explicitly, and links to
            // any other host are ignored.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else if (Uri.parse(url).host == Uri.parse(currentUrl).host) { // 只在本页的站点内跳转
                    view.loadUrl(url)
                }
                return true
            }
        }
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles containing "404" are skipped. Longer ones are cut to 13 characters plus
                // "...", so a 20-character title is stored as 16 characters.
                if (!title.contains("404")) {
                    if (title.length > 13) {
                        titles.add(title.substring(0, 13) + "...")
                    } else {
                        titles.add(title)
                    }
                }
            }
        }
        webView!!.clearCache(true)
    }

    @JavascriptInterface
    fun joinQQGroup() {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_QQ_GROUP_KEY")
        try {
            // Any exception here, such as no app handling the URI, shows a short toast instead of
            // crashing.
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy so it is not reused once the activity is
        // gone.
        webView?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled here only while the WebView has history. On the starting URL it closes
        // the activity. Otherwise it goes back one page and pops a title, always keeping at least
        // one.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            if (currentUrl == webView!!.url) {
                finish()
            } else {
                webView!!.goBack()
                if (titles.size > 1) {
                    titles.removeAt(titles.size - 1)
                }
            }
            // Consuming the key keeps the default back behaviour from also finishing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(inflater)
    }
}
