/*
 * An account screen that shows the app version and lets the user cancel their account once an
 * agreement toggle is ticked. The logout button opens a LogoutDialog, and the public logout()
 * forwards to a lazily created CallShowMgr. That manager's observer closes the dialog, then shows
 * a hint dialog on success or a toast on failure. Tapping the version opens a password prompt. A
 * matching entry shows a device-info block, turns on local logging and stores a flag, so later
 * visits show the block straight away.
 */
package com.alvaza.app.main.mine

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMABTest
import cm.lib.utils.UtilsMMkv
import cm.logic.utils.ToastUtils
import cm.logic.utils.UtilsLogic
import app.main.AppFactory
import app.callshow.CallShowMgr
import app.callshow.CallShowObserver
import app.databinding.AccountBinding
import app.log.MineReport
import app.main.base.BaseActivity
import com.alvaza.app.main.mine.dialog.LogoutDialog
import com.alvaza.app.main.mine.dialog.LogoutHintDialog
import app.util.GuardedAction
import app.util.HttpUtils
import app.util.getColorById
import app.util.getStringById
import com.hx.beauty.wallpaper.show.R

class AccountActivity : BaseActivity<AccountBinding>() {
    /**
     * Mirrors the agreement toggle. It starts false, to match the logout button, which also starts
     * disabled.
     */
    private var agreed = false
    /**
     * Created through the app factory on first use, which is setupLoginListener during onCreate.
     */
    private val loginManager: CallShowMgr by lazy { AppFactory.getInstance().createInstance(CallShowMgr::class.java) }

    /**
     * Null until the logout button is first pressed, and replaced on every press. It is kept so
     * the logout result can close it.
     */
    private var logoutDialog: LogoutDialog? = null
    private var logoutHintDialog: LogoutHintDialog? = null
    /**
     * The MMKV key for the unlocked state. setupViews reads it, and a correct password writes it.
     */
    private val extraMsgKey = "show_extra_msg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupLoginListener()
    }

    /**
     * Builds a five-line block: the stored device id, a fixed string, the A/B test hitIndex, a
     * fixed campaign tag, and the formatted version text.
     */
    private fun buildDeviceInfo(): StringBuilder {
        val stringBuilder = StringBuilder(UtilsMMkv.getString("device_id")) // 获取deviceId
            .append("\n")
            .append("api.example")
            .append("\n")

        val instance = CMLibFactory.getInstance()
        // The A/B test component is fetched from the library factory on every call, and its
        // hitIndex is appended as is.
        val cmabTest = instance.createInstance(ICMABTest::class.java)

        return stringBuilder.append("hitIndex:" + cmabTest.hitIndex)
            .append("\n")
            .append("q1XIAOMICampaign_1")
            .append("\n")
            .append(String.format(getStringById(R.string.version), "1.0.1"))
    }

    private fun setupLoginListener() {
        loginManager.addListener(this, object : CallShowObserver {

            override fun onLogoutResult(isSuccess: Boolean) {
                // The pending LogoutDialog is closed first, whatever the result. The null-check
                // covers a result that arrives when no dialog was opened.
                logoutDialog?.dismiss()
                if (isSuccess) {
                    logoutHintDialog = LogoutHintDialog(this@AccountActivity)
                    logoutHintDialog?.show(true, false)
                } else {
                    ToastUtils.show("请检查网络或稍后重试\n <- _ ->")
                }
            }
        })
    }

    private fun setupViews() {
        // 点击版本号并输入密码后展示设备信息
        val guardedAction = GuardedAction.create(
            action = {
                val edt = EditText(this@AccountActivity
                )
                edt.hint = "请输入密码"

                AlertDialog.Builder(
                    this@AccountActivity
                ).setView(edt).setPositiveButton("确定"
                ) { _, _ ->
                    val text = edt.text.toString()
                    // Surrounding whitespace is trimmed before comparing. On a match, the version
                    // text is expanded, local logging is enabled and the flag is saved, in that
                    // order. A wrong entry simply closes the prompt.
                    if ("PASSWORD_PLACEHOLDER" == text.trim()) {
                        viewBinding.tvVersion.text = buildDeviceInfo()
                        UtilsLogic.setIsLocalLogOn(AppFactory.getApp(), true)
                        HttpUtils.getMmkv()?.putBoolean(extraMsgKey, true)
                    }
                }.setNegativeButton("取消", null).
                show()
            })
        // If getMmkv returns null, the value falls back to false, and the short version text is
        // shown.
        val isShow = HttpUtils.getMmkv()?.getBoolean(extraMsgKey, false) ?: false
        val shortMsg =  String.format(getStringById(R.string.version), "1.0.1")
        viewBinding.tvVersion.text = if (isShow) buildDeviceInfo() else shortMsg
        viewBinding.tvVersion.setOnClickListener {
            MineReport.sendEdition()
            guardedAction.run()
        }

        viewBinding.ivAgreeHint.setOnClickListener {
            // Each tap flips the flag and restyles both the check icon and the logout button. The
            // button is enabled only while agreed is true.
            agreed = !agreed
            if (agreed) {
                viewBinding.ivAgreeHint.setImageResource(R.drawable.ic_account_select)
                viewBinding.tvLogout.apply {
                    setBackgroundResource(R.drawable.bg_function_button)
                    setTextColor(getColorById(R.color.white))
                    isEnabled = true
                }
            } else {
                viewBinding.ivAgreeHint.setImageResource(R.drawable.ic_account_default)
                viewBinding.tvLogout.apply {
                    setBackgroundResource(R.drawable.bg_account_logout)
                    setTextColor(getColorById(R.color.black99))
                    isEnabled = false
                }
            }
        }

        // Starts disabled, so the account cannot be cancelled before the agreement is ticked.
        viewBinding.tvLogout.isEnabled = false
        viewBinding.tvLogout.setOnClickListener {
            MineReport.sendCancelAccount(true)
            // A new LogoutDialog is created on each tap and stored, so that onLogoutResult
            // dismisses the latest one.
            logoutDialog = LogoutDialog(this@AccountActivity)
            logoutDialog?.show(true, false)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): AccountBinding {
        return AccountBinding.inflate(inflater)
    }

    /**
     * Asks the manager to log out. The outcome comes back through the observer registered in
     * setupLoginListener.
     */
    fun logout(){
        loginManager.logout()
    }
}
