package com.alvaza.app.main.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebViewClient
import app.databinding.ActivityFaqBinding
import app.main.base.BaseActivity

/**
 * 网页页面（隐私政策、用户协议等），标题栏 + WebView
 */
class WebViewActivity : BaseActivity<ActivityFaqBinding>() {

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        @JvmStatic
        fun start(context: Context?, url: String, title: String) {
            val ctx = context ?: return
            val intent = Intent(ctx, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(inflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewReady() {
        viewBinding.webTitle.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        viewBinding.webView.destroy()
        super.onDestroy()
    }
}
