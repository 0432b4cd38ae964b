/*
 * A demo screen of buttons that each build and show one reward or prompt dialog. Most dialogs are
 * described by an AlertConfig (title, gold, texts, callbacks), which then creates the dialog for
 * this activity. The new-user reward uses its own dialog class instead. Each handler takes a View,
 * the signature that layout onClick bindings need. Every callback only shows a toast echoing the
 * chosen text.
 */
package com.alvaza.app.main.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.main.alert.AlertConfig
import com.alvaza.app.main.alert.NewOneRewardDialog
import app.util.getStringById
import app.util.setColorSpan
import app.util.showToast
import app.util.showToastRes
import com.hx.beauty.wallpaper.show.R

class DialogListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_list)
    }

    /**
     * 新人领奖
     */
    fun onNewRewardClicked(view: View) {
        NewOneRewardDialog(this).show()
    }

    /**
     * 后退弹窗
     */
    fun onBack(view:View){
        // Both dismissible and cancelable are set to false here. The other dialogs on this screen
        // leave cancelable at AlertConfig's default.
        AlertConfig(
            title = getStringById(R.string.text_back),
            cancelText = getStringById(R.string.text_give_up_get),
            confirmText = getStringById(R.string.text_get_now),
            dismissible = false,
            onCancel = {
                showToast(getStringById(R.string.text_give_up_get))
            },
            onConfirm = {
                showToast(getStringById(R.string.text_get_now))
            },
            cancelable = false
        ).createDialog(this).show()
    }

    /**
     * 签到已领取
     */
    fun onSignReward(view: View) {
        // This is the smallest form, with only a title and a gold amount of 68; all other settings
        // keep their defaults.
        AlertConfig(title = getStringById(R.string.text_reward_sign), gold = 68).createDialog(this).show()
    }

    /**
     * 签到
     */
    fun onSignSuccess(view: View) {
        // The amount 3000 is passed both to the format string and to setColorSpan as the text to
        // colour red. Keep the two literals identical so the colour lands on the number.
        val str = getString(R.string.format_sign_with_get_some_gold, "3000")
        val sp = SpannableString(str)
        sp.setColorSpan("3000", Color.parseColor("#FD2A1D"))
        // Besides the confirm callback, an onNeutral callback is given that toasts "close"; the
        // call-show dialog below uses the same pair.
        AlertConfig(
            title = getStringById(R.string.text_sign_success),
            gold = 180,
            message = sp,
            confirmText = getStringById(R.string.text_happy_get),
            onConfirm = {
                showToastRes(R.string.text_happy_get)
            },
            onNeutral = {
            showToast("close")
        }).createDialog(this).show()
    }

    /**
     * 来电秀设置成功
     */
    fun onSetCallShowSuccess(view: View) {
        // This sets dismissible to false but leaves cancelable at its default, unlike the back
        // dialog above.
        AlertConfig(
            title = getStringById(R.string.text_success_set_callshow),
            gold = 68,
            confirmText = getStringById(R.string.text_make_more_money),
            dismissible = false,
            onConfirm = {
            showToast(getStringById(R.string.text_make_more_money)) },
            onNeutral = { showToast("close") }
        ).createDialog(this).show()
    }
}
