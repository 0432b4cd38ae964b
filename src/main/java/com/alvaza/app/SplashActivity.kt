package com.alvaza.app

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.call.header.PhoneStateWatcher
import app.databinding.SplashBinding
import app.util.setClickSpan
import cm.lib.utils.UtilsPermissions
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMSplashActivity
import cm.logic.tool.PermissionDialog
import cm.logic.tool.PolicyDialog
import com.alvaza.app.main.MainActivity
import com.alvaza.app.main.alert.AgreementGuideAlert
import com.alvaza.app.main.webview.WebViewActivity
import com.hx.beauty.wallpaper.show.R
import login.LoginRequester

/**
 * 开屏页：首次启动先同意隐私政策与权限说明，之后进入主页面
 */
class SplashActivity : CMSplashActivity() {

    private lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 后台返回触发的开屏，展示完直接回到原页面
        val splashMgr = CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java)
        if (splashMgr.dealIntent(intent)) {
            finish()
            return
        }

        if (UtilsPermissions.hasUserAgreePolicy()) {
            goMain()
        } else {
            // 弹窗要在页面创建完成后展示
            binding.root.post { showPolicyDialog() }
        }
    }

    private fun showPolicyDialog() {
        val content = SpannableString(getString(R.string.policy_content))
        val color = ContextCompat.getColor(this, R.color.agreement_guide_text_color)
        content.setClickSpan(color, "《用户协议》", true) {
            WebViewActivity.start(this, "http://h5.site.example/h5/User/app/showQ1-use.html", "用户协议")
        }
        content.setClickSpan(color, "《隐私政策》", true) {
            WebViewActivity.start(this, "http://h5.site.example/h5/Privacy/app/showQ1-privacy.html", "隐私政策")
        }
        PolicyDialog(this, content, object : PolicyDialog.IPolicyDialogCallback {
            override fun onAgree() {
                showPermissionDialog()
            }

            override fun onRefuse() {
                startActivityForResult(Intent(this@SplashActivity, AgreementGuideAlert::class.java), REQUEST_GUIDE)
            }
        }).show()
    }

    private fun showPermissionDialog() {
        PermissionDialog(this, SpannableString(getString(R.string.permission_content)),
            object : PermissionDialog.IPermissionDialogCallback {
                override fun onAgree() {
                    ActivityCompat.requestPermissions(this@SplashActivity, PERMISSIONS, REQUEST_PERMISSION)
                }

                override fun onRefuse() {
                    goMain()
                }
            }).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            PhoneStateWatcher.start(application)
            goMain()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 看完协议说明后再次询问
        if (requestCode == REQUEST_GUIDE) {
            showPolicyDialog()
        }
    }

    private fun goMain() {
        LoginRequester.requestLogin()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val REQUEST_GUIDE = 1
        private const val REQUEST_PERMISSION = 2
        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE
        )
    }
}
