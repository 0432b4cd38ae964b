/*
 * Shows incoming-call details in a full-screen overlay drawn over other apps, with answer and
 * hang-up buttons. The constructor inflates the views and wires the buttons, so the layout exists
 * before any show or remove call. showCallView fills the caller text, starts a background
 * call-show lookup when asked, and adds the overlay if permission allows. Answering starts a
 * one-second timer whose ticks update the elapsed-time text on the UI thread. Hanging up cancels
 * that timer and removes the overlay. isShowing keeps repeated show or remove calls from adding or
 * removing twice.
 */
package com.alvaza.app.main.call

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMThreadPool
import com.alvaza.app.bean.CallShowBean
import app.main.AppFactory
import app.call.header.PhoneLookup
import app.call.header.lookupContact
import app.callshow.listener.ClickListener
import app.callshow.manager.CallShowManager
import app.log.CallPageReport
import com.alvaza.app.main.call.view.CallShowView
import app.util.TimeFormatUtils
import com.hx.beauty.wallpaper.show.R
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * mContext must be non-null: initViews casts its window service and uses mContext!!, so a null
 * context makes construction throw.
 */
class FloatingWindow(private val mContext: Context?, private val callListener: ClickListener?) {

    private lateinit var windowManager: WindowManager//窗口管理器
    private lateinit var params: WindowManager.LayoutParams//窗口管理器的布局参数
    private lateinit var phoneCallView: View//拨打电话的布局
    private lateinit var tvCallNumber: TextView//来电号码
    private lateinit var tvPhoneHangUp: TextView//挂断
    private lateinit var tvPhonePickUp: TextView//拾音
    var tvCallingTime: TextView? = null//通话计时
    private lateinit var tvCallRemark: TextView//城市运营商
    lateinit var callShowView: CallShowView
    /**
     * Answering schedules on this Timer and hang-up cancels it.
     */
    private var timer: Timer = Timer("\u200bcom.candy.app.main.call.FloatingWindow")
    /**
     * True only between a successful addView and removeView.
     */
    var isShowing = false
    /**
     * Counted up inside the posted runnable on the UI thread, and reset to 0 on answer and
     * hang-up.
     */
    var callSeconds = 0

    init {
        initViews()
        setupButtonListeners()
    }


    private fun initViews() {
        windowManager = mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        params = WindowManager.LayoutParams()
        // From API 28 the overlay may extend into a display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        params.format = PixelFormat.TRANSLUCENT
        // API 26 and later need TYPE_APPLICATION_OVERLAY for windows over other apps, so
        // TYPE_PHONE is used only below that.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // FLAG_NOT_FOCUSABLE is absent, so the window can take focus and receive key events; the
        // BACK interception below depends on this.
        params.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                or WindowManager.LayoutParams.FLAG_FULLSCREEN
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // Root container that consumes BACK presses so the overlay cannot be dismissed with the
        // back key; key-up and other keys go on normally.
        val interceptorLayout = object : FrameLayout(mContext!!) {

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                // 仅拦截“按下 BACK”
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    return true // ✅ 消费掉，不再往后传递
                }
                return super.dispatchKeyEvent(event)
            }


        }
        // With a non-null root, inflate attaches the layout and returns that root, so
        // phoneCallView is the BACK-consuming FrameLayout that gets added to the window.
        phoneCallView = LayoutInflater.from(mContext).inflate(R.layout.view_phone_call, interceptorLayout)
        tvCallNumber = phoneCallView.findViewById(R.id.tv_call_number)
        tvPhoneHangUp = phoneCallView.findViewById(R.id.tv_phone_hang_up)
        tvPhonePickUp = phoneCallView.findViewById(R.id.tv_phone_pick_up)
        tvCallingTime = phoneCallView.findViewById(R.id.tv_phone_calling_time)
        tvCallRemark = phoneCallView.findViewById(R.id.tv_call_remark)
        callShowView = phoneCallView.findViewById(R.id.call_show_view)
    }


    /**
     * Can be called more than once: it returns early when nothing is showing, and any exception is
     * only printed.
     */
    fun removeCallView() {
        try {
            if (!isShowing) {
                return // 已经移除过，直接返回
            }
            if (phoneCallView.parent != null) {
                // The call-show view is reset before the window is detached.
                callShowView.reset()
                windowManager.removeView(phoneCallView)
                isShowing = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caller info is refreshed before the isShowing check, so a second call while visible updates
     * the text without adding the view again.
     */
    fun showCallView(phone: String?, isFromCallShow: Boolean) {
        try {
            CallPageReport.sendShow("show_video")
            showCallInfo(phone, isFromCallShow)
            if (isShowing) {
                return
            }
            // From API 23, without overlay permission it returns quietly and isShowing stays
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mContext)) {
                return
            }
            if (phoneCallView.parent == null) {
                // The answer button is shown only for call-show calls.
                tvPhonePickUp.visibility = if (isFromCallShow) View.VISIBLE else View.GONE
                windowManager.addView(phoneCallView, params)
                isShowing = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupButtonListeners() {
        // Answering swaps the answer button for the timer text and starts counting from zero.
        tvPhonePickUp.setOnClickListener {
            CallPageReport.sendClick("show_video", "answer")
            callListener?.onPrimaryClick()
            tvPhonePickUp.visibility = View.GONE
            tvCallingTime?.visibility = View.VISIBLE
            startCallTimer()
        }
        // Hang-up stops the timer, clears the count, then removes the overlay.
        tvPhoneHangUp.setOnClickListener {
            CallPageReport.sendClick("show_video", "refuse")
            callListener?.onSecondaryClick()
            timer.cancel()
            callSeconds = 0
            removeCallView()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCallInfo(phone: String?, isFromCallShow: Boolean) {
        // A null phone leaves the previous name and remark text unchanged.
        if (phone != null) {
            // A matching contact name is shown in place of the formatted number.
            val contact = lookupContact(mContext, phone)
            if (contact != null) {
                tvCallNumber.text = contact.displayName
            } else {
                tvCallNumber.text = TimeFormatUtils.formatPhone(phone)
            }
            // A failed lookup becomes an empty string, so the remark can be just " carrier",
            // "location ", or a single space.
            val location = try {
                PhoneLookup.helper.location(phone)
            } catch (e: Exception) {
                ""
            }
            val carrier = try {
                PhoneLookup.helper.carrier(mContext!!, phone, 86)
            } catch (e: Exception) {
                ""
            }
            tvCallRemark.text = "$location $carrier"
            // Only call-show calls load a call-show, off the UI thread; the task applies the
            // result when it completes.
            if (isFromCallShow) {
                val callShowManager = AppFactory.getInstance().createInstance(CallShowManager::class.java)
                val threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)
                var callShow: CallShowBean? = null
                // The holder starts empty; the task fills it in onRun and reads it in onComplete.
                threadPool.run(FloatingWindowCallInfoTask(Ref.ObjectRef<CallShowBean?>().apply {
                    element = callShow
                }, callShowManager, phone, this@FloatingWindow, phone, isFromCallShow))
            }
        }
    }

    private fun startCallTimer() {
        callSeconds = 0
        // Delay 0 and period 1000 ms, so the first tick comes at once: the text shows
        // formatTime(1) right after answering and formatTime(2) about a second later.
        timer.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                tvCallingTime?.run {
                    // The Timer thread posts each update to the view, so the count and the text
                    // change only on the UI thread.
                    post(object : Runnable {
                        override fun run() {
                            callSeconds++
                            tvCallingTime?.text =
                                "通话中：${TimeFormatUtils.formatTime(callSeconds)}"
                        }

                    })
                }
            }
        }, 0, 1000)
    }

}
