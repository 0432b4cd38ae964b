/*
 * Wires the rows of a settings screen to report calls and actions. Two switches are backed by
 * CallShowMgr and TaskMgr, several rows open other screens or web pages, and one row clears the
 * cache. Another row checks for updates, and one binds an account through BindPayApi. addListeners
 * registers the update and bind listeners with this activity as owner before setupViews sets up
 * the rows. refreshUserInfo runs on create, on resume and after each bind result, so isWeixinBound
 * and the binding row's text follow walletApi.
 */
package com.alvaza.app.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.SettingBinding
import app.log.MineReport
import app.main.AppFactory
import app.mine.bind.BindListener
import app.mine.bind.BindPayApi
import app.callshow.CallShowMgr
import app.mine.wallet.WalletApi
import app.main.base.BaseActivity
import app.main.task.TaskMgr
import app.util.CacheUtils
import app.util.getStringById
import app.util.showToast
import cm.lib.utils.UtilsApp
import cm.logic.CMLogicFactory
import cm.logic.update.ICheckUpdateApkListener
import cm.logic.update.ICheckUpdateApkMgr
import cm.logic.update.UpdateAppDialog
import cm.logic.update.VersionBean
import com.alvaza.app.main.webview.WebViewActivity
import com.alvaza.app.view.SettingItemView
import com.hx.beauty.wallpaper.show.R


class SettingActivity : BaseActivity<SettingBinding>() {
    private val callShowMgr: CallShowMgr by lazy {
        AppFactory.getInstance().createInstance(CallShowMgr::class.java)
    }

    private val taskMgr: TaskMgr by lazy {
        AppFactory.getInstance().createInstance(TaskMgr::class.java)
    }

    /**
     * Unlike the two lazy managers above, these three are created when the activity object is
     * constructed, before onCreate runs.
     */
    private val updateManager: ICheckUpdateApkMgr =
        CMLogicFactory.getInstance().createInstance(ICheckUpdateApkMgr::class.java)

    private val bindPayApi: BindPayApi =
        AppFactory.getInstance().createInstance(BindPayApi::class.java)
    private val walletApi: WalletApi =
        AppFactory.getInstance().createInstance(WalletApi::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListeners()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun inflateBinding(inflater: LayoutInflater): SettingBinding {
        return SettingBinding.inflate(inflater)
    }

    /**
     * Readable from outside but only set by refreshUserInfo.
     */
    var isWeixinBound = false
        private set
    private fun addListeners() {
        updateManager.addListener(this, object : ICheckUpdateApkListener {
            override fun showUpdateDialog(appVersion: VersionBean?, preLoad: Int) {
                // 3 is the check type requested by the version item below
                if (preLoad == 3) {
                    // Only update types 1 and 2 open the dialog
                    if (appVersion != null && (appVersion.updatetype == 1 || appVersion.updatetype == 2)) {
                        // The check time is recorded just before the dialog is shown.
                        updateManager.updateCheckUpdateTime()
                        UpdateAppDialog(this@SettingActivity, appVersion).show()
                    }
                }
            }

        })

        bindPayApi.addListener(this, object : BindListener {
            override fun onBindResult(bindCode: Int) {
                // The bind code is ignored; the bound state is read again from walletApi whatever
                // the outcome.
                refreshUserInfo()
            }

        })
    }

    private fun setupViews() {
        viewBinding.viewCollect.onClickListener = {
            MineReport.sendCollectionClick()
            startActivity(Intent(this, CollectListActivity::class.java))
        }
        // The switch starts from the manager's current state, and each toggle passes the new state
        // to the manager.
        viewBinding.viewCallShow.getIvSwitch()?.isSelected = callShowMgr.isCallShowEnabled()
        viewBinding.viewCallShow.onSwitchClick = object : (Boolean) -> Unit {
            override fun invoke(isOpen: Boolean) {
                MineReport.sendShowCallerSwitch(isOpen)
                callShowMgr.setCallShowEnabled(isOpen)
            }

        }

        // The switch is inverted against the flag: with isMuted true it starts unselected, and
        // turning it on passes true, which sets isMuted to false.
        viewBinding.viewAudioWallpaper.getIvSwitch()?.isSelected = !taskMgr.isMuted
        viewBinding.viewAudioWallpaper.onSwitchClick = object : (Boolean) -> Unit {
            override fun invoke(isOpen: Boolean) {
                MineReport.sendWallpaperSound(isOpen)
                taskMgr.isMuted = !isOpen
            }

        }
        viewBinding.viewFaq.onClickListener = {
            MineReport.sendCommonProblem()
            startActivity(Intent(this, FAQActivity::class.java))
        }
        viewBinding.viewFeedback.onClickListener = {
            MineReport.sendFeedbackClick()
            startActivity(Intent(this, SuggestActivity::class.java))
        }
        viewBinding.viewUpdateVersion.getTvDescribe()?.let {
            var version = UtilsApp.getAppVersionName(this, packageName)
            // The app's version name fills the placeholder in the mine_version_now format string.
            version = String.format(getString(R.string.mine_version_now), version)
            it.text = version
        }
        viewBinding.viewUpdateVersion.onClickListener = {
            MineReport.sendUpdate()
            updateManager.checkUpdate(3)
        }
        // The size is computed once here and again right after clearing, so the row shows the size
        // left after clearing.
        viewBinding.viewCleanCache.getTvDescribe()?.text = CacheUtils.getCacheSize(this)
        viewBinding.viewCleanCache.onClickListener = {
            MineReport.sendClearCache()
            CacheUtils.clearCache(this)
            viewBinding.viewCleanCache.getTvDescribe()?.text = CacheUtils.getCacheSize(this)
            "缓存已清理".showToast()
        }
        viewBinding.viewUnsubscriber.onClickListener = {
            startActivity(Intent(this, AccountActivity::class.java))
        }
        viewBinding.viewPrivacy.onClickListener = {
            MineReport.sendPolicy()
            WebViewActivity.start(
                this,
                "http://h5.app-docs.example/h5/Privacy/qhhl/showQ1-privacy.html",
                getStringById(R.string.mine_privacy)
            )
        }
        viewBinding.viewUserService.onClickListener = {
            MineReport.sendTreaty()
            WebViewActivity.start(
                this,
                "http://h5.app-docs.example/h5/User/qhhl/showQ1-use.html",
                getStringById(R.string.mine_user_service)
            )
        }

        // Sets isWeixinBound before the binding row's click handler can read it.
        refreshUserInfo()
        viewBinding.viewWeixinBinding.onClickListener = {
            MineReport.sendWechatClick()
            if (isWeixinBound) {
                getString(R.string.weixin_bound_tips).showToast()
            } else {
                // Starts binding with type 2; the outcome comes back through the BindListener
                // registered in addListeners.
                bindPayApi.startBind(this, 2)
            }
        }
    }

    private fun refreshUserInfo() {
        isWeixinBound = walletApi.isWeChatBound()
        // The description shows the bound account name, or the prompt text when no account is
        // bound.
        viewBinding.viewWeixinBinding.getTvDescribe()?.text =
            if (isWeixinBound) walletApi.getWechatName() else getString(R.string.weixin_binding_text)
    }
}
