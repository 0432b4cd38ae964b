package com.alvaza.app.main.mine.dialog

import android.view.View
import cm.lib.view.CMDialog
import com.alvaza.app.main.mine.AccountActivity
import com.hx.beauty.wallpaper.show.R

// 注销确认弹窗：确定后发起注销，结果由 AccountActivity 处理
class LogoutDialog(activity: AccountActivity?) : CMDialog(activity) {
    init {
        setContentView(R.layout.dialog_logout)
        findViewById<View>(R.id.tv_logout_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_logout_confirm).setOnClickListener {
            activity?.logout()
        }
    }
}
