/*
 * Shows the logout hint layout, whose button dismisses the dialog and then backs out of the
 * AccountActivity passed in.
 */
package com.alvaza.app.main.mine.dialog

import android.view.View
import cm.lib.view.CMDialog
import com.alvaza.app.main.mine.AccountActivity
import com.hx.beauty.wallpaper.show.R

class LogoutHintDialog(activity: AccountActivity?) : CMDialog(activity) {
    init {
        setContentView(R.layout.dialog_logout_hint)
        findViewById<View>(R.id.tv_logout_succeed).setOnClickListener {
            dismiss()
            // With a null activity the tap only dismisses the dialog.
            activity?.onBackPressed()
        }
    }
}
