/*
 * Shows a full-screen call screen that can appear over the lock screen, tracking one main call and
 * at most one other call kept aside as subCallId. The ids arrive in the intent built by start and
 * are read by readCallIds. switchCall then moves the single callStateListener onto the main call
 * and rebinds the header. From there, CallManager state events drive the layout: ringing shows the
 * incoming view, active shows the in-call controls, and disconnected hands over to the other call
 * or finishes. Clicks become CallManager actions, and updateControls re-reads the audio, hold and
 * add-call state. A proximity sensor toggles a screen-off wake lock, and onDestroy undoes what
 * onCreate registered.
 */
package com.alvaza.app.main.call

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.telecom.Call
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import app.main.AppFactory
import app.main.base.BaseActivity
import app.keypad.KeypadAdapter
import app.call.header.CallManager
import app.call.header.CallHeaderViewModel
import app.callshow.listener.CallStateListener
import app.callshow.listener.CanAddCallListener
import app.callshow.manager.CallShowManager
import app.databinding.PhoneCallBinding
import app.log.CallPageReport
import app.util.AppUtil
import com.alvaza.app.main.call.view.CallHoldView
import com.hx.beauty.wallpaper.show.R

class PhoneCallActivity : BaseActivity<PhoneCallBinding>(), View.OnClickListener, SensorEventListener,
    CanAddCallListener {

    /**
     * Resolved once per activity; the non-null assertion makes construction throw if the factory
     * returns null.
     */
    private val callShowManager: CallShowManager =
        AppFactory.getInstance().createInstance(CallShowManager::class.java)!!
    /**
     * Shared with stopAnimations so the ringing pulse on the inner wave can be cancelled; the true
     * argument makes its children share the set's interpolator.
     */
    private val pulseAnimation by lazy {
        AnimationSet(true)
    }
    /**
     * Same role as pulseAnimation, but for the outer wave view.
     */
    private val rippleAnimation by lazy {
        AnimationSet(true)
    }
    private var isNear = false
    /**
     * Empty string stands for no call; it is only changed through setMainCallId so CallManager's
     * current call id stays in step.
     */
    private var mainCallId = ""
    /**
     * The other call when two exist, or null when there is only one; endCall falls back to it when
     * the main call ends.
     */
    private var subCallId: String? = null
    private val viewModel by viewModels<CallHeaderViewModel>()
    /**
     * Read from the launch intent; when false, finishAndRemoveTask also moves the task to the
     * back.
     */
    private var isForeground = false
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * When true, switchCall only refreshes the caller show, and onKeyDown passes Back to the
     * default handling.
     */
    private var blockBack = false
    /**
     * A single instance serves whichever call is main; switchCall detaches it from the previous
     * call and attaches it to the new main call, so only the main call's events arrive here.
     */
    private val callStateListener = object : CallStateListener {
        override fun onCallStateChanged(
            call: Call,
            state: Int
        ) {
            // Runs before the state branch so speaker, mute, hold and add-call controls reflect
            // every state change, including ones with no branch below.
            updateControls()
            when (state) {
                Call.STATE_RINGING -> {
                    // 呼入
                    updateCallLayout(true)
                    showCallShow()
                    Log.i(TAG, "onCallStateChanged: STATE_RINGING")
                }

                Call.STATE_ACTIVE -> {
                    // 通话中
                    updateCallLayout(false)
                    stopCallShow()
                    viewBinding.callHoldContainer.showHoldCaller(subCallId)
                    Log.i(TAG, "onCallStateChanged: STATE_ACTIVE")
                }

                Call.STATE_DISCONNECTED -> {
                    // 挂断或未接通
                    stopCallShow()
                    // With two or more calls still counted, the hold row stays visible for the
                    // remaining one.
                    if (CallManager.instance.callCount <= 1) {
                        viewBinding.callHoldContainer.hideHoldCaller()
                    }
                    setRecording(false)
                    // Either promotes subCallId to main and keeps the screen, or finishes when no
                    // other call exists.
                    endCall()
                    Log.i(TAG, "onCallStateChanged: STATE_DISCONNECTED")
                }

                Call.STATE_HOLDING -> {
                    // 挂起
                    Log.i(TAG, "onCallStateChanged: STATE_HOLDING")
                }
            }
        }
    }
    fun getCallId(): String = mainCallId

    private fun setRecording(isRecording: Boolean) {
    }
    private var keyboardAdapter: KeypadAdapter? = null
    @SuppressLint("SetTextI18n")
    private fun setupCallerKeyboard() {
        val rvKeyboard = viewBinding.rvCallerKeyboard
        // Opening the keypad again reuses the existing adapter rather than rebuilding it.
        if (keyboardAdapter != null && rvKeyboard.adapter != null) {
            return
        }
        val adapter = KeypadAdapter()
        adapter.onKeyClick = KeyPadItemClickHandler(adapter, this)
        keyboardAdapter = adapter
        // Three columns, laid out vertically, for the dial keys.
        rvKeyboard.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        rvKeyboard.adapter = keyboardAdapter
    }

    private fun initCall() {
        // Registered before the first switchCall so add-call changes are received from the start;
        // removed in onDestroy.
        CallManager.instance.addCanAddCallListener(this)
        readCallIds(intent)
        switchCall(isFirst = true)
    }

    private fun setupWindow() {
        val decorView = window.decorView
        // Hides the navigation bar, and the sticky immersive flag lets a swipe reveal it briefly.
        val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = option
        // API 27 and later use setTurnScreenOn; older versions rely on the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // Mask and value are identical, so all four flags are set and no other flags are touched.
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // Tapping the held caller swaps roles: with main A and sub B, tapping B gives sub A and
        // main B, then switchCall unholds B and moves the listener.
        viewBinding.callHoldContainer.callSwitchListener = CallHoldView.CallSwitchListener { targetCallId ->
            subCallId = mainCallId
            setMainCallId(targetCallId)
            viewBinding.callHoldContainer.showHoldCaller(subCallId)
            switchCall(isFirst = false)
        }
        viewBinding.callerHeaderContainer.setViewModel(viewModel)
    }

    override fun inflateBinding(
        inflater: LayoutInflater
    ): PhoneCallBinding {
        return PhoneCallBinding.inflate(inflater)
    }

    /**
     * Returns false when the activity is null; moveTaskToBack(true) moves the task even if this
     * activity is not its root.
     */
    private fun moveToBack(activity: Activity?): Boolean {
        return activity?.moveTaskToBack(true) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CallPageReport.sendShow("replace_show")
        // Splash handling stays off while the call screen exists and is turned back on in
        // onDestroy.
        CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).setEnable(false)
        // 初始化传感器
        sensorManager = AppFactory.getApp().getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensorManager?.let {
            proximitySensor = it.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        // 初始化唤醒锁
        val powerManager = AppFactory.getApp().getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (null != powerManager) {
            // While held, this kind of lock turns the screen off when the proximity sensor reports
            // near; onSensorChanged decides when to hold it.
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "cs:phoneCallActivityTag")
        }
        // Registered only when the device reports a proximity sensor, so without one the wake lock
        // is never acquired.
        proximitySensor?.let {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // setupWindow runs first, so the header already has its view model and the hold view its
        // switch listener when initCall's switchCall binds the caller.
        setupWindow()
        initCall()
        bindClickListeners()

    }

    private fun readCallIds(intent: Intent?) {
        if (intent != null) {
            // A missing main id becomes the empty string, not null.
            setMainCallId(intent.getStringExtra(EXTRA_MAIN_CALL_ID) ?: "")
            subCallId = intent.getStringExtra(EXTRA_SUB_CALL_ID)
            isForeground = intent.getBooleanExtra(EXTRA_IS_FOREGROUND, false)
        }
    }

    private fun setMainCallId(callId: String?) {
        mainCallId = callId ?: ""
        CallManager.instance.setCurrentCallId(mainCallId)
    }

    /**
     * A new launch intent re-reads the ids and rebinds as a first show, reusing this screen for
     * the new call.
     */
    override fun onNewIntent(
        intent: Intent?
    ) {
        super.onNewIntent(intent)
        readCallIds(intent)
        switchCall(isFirst = true)
    }

    private fun bindClickListeners() {
        val clickableViews =
            arrayOf<View>(viewBinding.callIn.tvPhoneHangUp, viewBinding.callIn.tvPhonePickUp, viewBinding.tvAddCall, viewBinding.cbHold, viewBinding.cbSpeaker, viewBinding.ivHandUp, viewBinding.cbMute, viewBinding.tvShowCallerKeyboard, viewBinding.ivHideKeyboard)
        for (view in clickableViews) {
            view.setOnClickListener(this)
        }
    }
    /**
     * The lookup by the main call's number runs on the IO dispatcher, then the result is applied
     * on the main thread; lifecycleScope cancels it if the activity is destroyed first.
     */
    private fun showCallShow() {
        lifecycleScope.launch {
            val callShow = withContext(Dispatchers.IO) {
                callShowManager.getCallShowByPhone(
                    CallManager.instance.getNumber(mainCallId)
                )
            }
            viewBinding.callShowView.applyCallShow(callShow)
        }
    }

    /**
     * The keypad adapter is created on first open; the header, the in-call group and the incoming
     * view are hidden while it shows.
     */
    private fun showCallerKeyboard() {
        setupCallerKeyboard()
        viewBinding.groupHideKeyboard.visibility = View.GONE
        viewBinding.callerHeaderContainer.visibility = View.GONE
        viewBinding.groupShowKeyboard.visibility = View.VISIBLE
        viewBinding.callIn.root.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        view ?: return
        // The checkbox has already toggled itself by the time this runs, so it is flipped back;
        // updateControls later sets the real hold state.
        if (view.id == R.id.cb_hold) {
            val holdBox = view as? CheckBox
            holdBox?.let {
                it.isChecked = !it.isChecked
            }
        }
        // Without the permission AppUtil checks, no action runs and the controls are only resynced
        // to CallManager's state.
        if (!AppUtil.isGranted()) {
            updateControls()
            return
        }
        when (view.id) {
            R.id.iv_hand_up -> {
                // If hangUp reports failure, the screen is switched out of ringing and ended here
                // through endCall instead of waiting for STATE_DISCONNECTED.
                if (!CallManager.instance.hangUp(mainCallId)) {
                    updateCallLayout(false)
                    endCall()
                }
            }

            R.id.tv_phone_pick_up -> {
                CallPageReport.sendClick("replace_show", "answer")
                CallManager.instance.answer(mainCallId)
            }

            R.id.tv_phone_hang_up -> {
                CallPageReport.sendClick("replace_show", "refuse")
                CallManager.instance.hangUp(mainCallId)
            }

            R.id.tv_add_call -> CallManager.instance.dial(this)
            R.id.cb_mute -> {
                // Toggles by reading the current mute state first, so the action is always the
                // opposite of what CallManager reports.
                val muted = CallManager.instance.isMicrophoneMuted()
                CallManager.instance.sendMuteAction(!muted)
            }

            R.id.cb_hold -> {
                // With a second call, the hold button swaps calls instead of holding: main A and
                // sub B become main B and sub A, and switchCall unholds B.
                val subCallId = this.subCallId
                if (subCallId != null) {
                    this.subCallId = mainCallId
                    setMainCallId(subCallId)
                    switchCall(isFirst = false)
                    return
                }
                // With a single call, hold is toggled against its current state.
                val held = CallManager.instance.isOnHold(mainCallId)
                CallManager.instance.setHold(mainCallId, !held)
            }

            R.id.cb_speaker -> {
                val speakerOn = CallManager.instance.isSpeakerOn()
                CallManager.instance.sendSpeakerAction(!speakerOn)
            }

            R.id.cb_recording -> {
                setRecording(false)
            }

            R.id.tv_show_caller_keyboard -> showCallerKeyboard()
            R.id.tv_hide_keyboard -> hideCallerKeyboard()
        }
    }
    /**
     * Reverses onCreate and initCall: re-enables splash, detaches both listeners, clears the
     * current call id, stops sensor updates and releases the wake lock if held.
     */
    override fun onDestroy() {
        CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).setEnable(true)
        viewBinding.callShowView.reset()
        viewBinding.callerHeaderContainer.release()
        CallManager.instance.removeListener(mainCallId, callStateListener)
        CallManager.instance.removeCanAddCallListener(this)
        CallManager.instance.setCurrentCallId(null)
        CallManager.instance.release()
        sensorManager?.unregisterListener(this)
        wakeLock?.let {
            if (it.isHeld) it.release()
        }
        wakeLock = null
        super.onDestroy()
    }

    /**
     * When the screen was not opened as foreground, the task is also moved to the back after
     * finishing.
     */
    override fun finishAndRemoveTask() {
        super.finishAndRemoveTask()
        if (!isForeground) {
            moveToBack(this)
        }
    }


    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back is consumed while blockBack is false, so the key cannot close the call screen.
        if (!blockBack && keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        viewBinding.callShowView.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.callShowView.onResume()
    }

    /**
     * When main A ends with sub B, B becomes main, sub is cleared and B is rebound; with no sub,
     * the screen finishes.
     */
    private fun endCall() {
        val nextCallId = subCallId
        if (nextCallId != null) {
            setMainCallId(nextCallId)
            subCallId = null
            switchCall(isFirst = false)
        } else {
            finishAndRemoveTask()
        }
    }

    /**
     * Cancel stops the running animation and reset clears its state so the views return to normal.
     */
    private fun stopAnimations() {
        pulseAnimation.cancel()
        pulseAnimation.reset()
        rippleAnimation.cancel()
        rippleAnimation.reset()
    }

    private fun stopCallShow() {
        viewBinding.callShowView.releasePlayer()
    }

    /**
     * Both waves pulse about their centre every 800 ms, repeating forever. The inner one scales
     * from 1.0 to 1.4 and fades from 1.0 to 0.5, and the outer one carries on from 1.4 to 1.6 and
     * from 0.5 to 0.1, so the ripple seems to continue outward.
     */
    private fun startRingAnimation() {
        val scaleAnimation1 =
            ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation1.setDuration(800L)
        scaleAnimation1.setRepeatCount(ScaleAnimation.INFINITE)
        val alphaAnimation1 = AlphaAnimation(1.0f, 0.5f)
        alphaAnimation1.setRepeatCount(ScaleAnimation.INFINITE)
        pulseAnimation.setDuration(800L)
        pulseAnimation.addAnimation(scaleAnimation1)
        pulseAnimation.addAnimation(alphaAnimation1)
        viewBinding.callIn.ivWaveInner.startAnimation(pulseAnimation)
        val scaleAnimation2 =
            ScaleAnimation(1.4f, 1.6f, 1.4f, 1.6f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation2.setDuration(800L)
        scaleAnimation2.setRepeatCount(ScaleAnimation.INFINITE)
        val alphaAnimation2 = AlphaAnimation(0.5f, 0.1f)
        alphaAnimation2.setRepeatCount(ScaleAnimation.INFINITE)
        rippleAnimation.setDuration(800L)
        rippleAnimation.addAnimation(scaleAnimation2)
        rippleAnimation.addAnimation(alphaAnimation2)
        viewBinding.callIn.ivWaveOuter.startAnimation(rippleAnimation)
    }

    /**
     * The order matters: if the main call no longer exists, endCall may promote the sub call or
     * finish. If main equals sub, nothing changes. Otherwise the main call is unheld and the
     * listener moves from subCallId, which after a swap holds the previous main, to the new main.
     */
    private fun switchCall(isFirst: Boolean) {
        if (blockBack) {
            showCallShow()
            return
        }
        val currentCall = CallManager.instance.findCall(mainCallId)
        if (null == currentCall) {
            endCall()
            return
        }
        if (mainCallId == subCallId) {
            return
        }
        val callManager = CallManager.instance
        callManager.setHold(mainCallId, false)
        callManager.removeListener(subCallId, callStateListener)
        callManager.addListener(mainCallId, callStateListener)
        val currentCallerText = callManager.getNumber(mainCallId)
        updateControls()
        // 切换界面显示的联系人信息
        viewBinding.callerHeaderContainer.bindCaller(currentCallerText, mainCallId, isFirst)
        setRecording(false)
    }

    /**
     * Ringing shows only the incoming view with its animation; otherwise the in-call buttons and
     * hang-up button show and the animation stops.
     */
    private fun updateCallLayout(isRing: Boolean) {
        if (isRing) {
            viewBinding.groupShowKeyboard.visibility = View.GONE
            viewBinding.groupHideKeyboard.visibility = View.GONE
            viewBinding.ivHandUp.visibility = View.GONE
            viewBinding.callIn.root.visibility = View.VISIBLE
            startRingAnimation()
        } else {
            viewBinding.groupShowKeyboard.visibility = View.GONE
            viewBinding.groupHideKeyboard.visibility = View.VISIBLE
            viewBinding.ivHandUp.visibility = View.VISIBLE
            viewBinding.callIn.root.visibility = View.GONE
            stopAnimations()
        }
    }

    /**
     * Restores the header and in-call buttons that showCallerKeyboard hid.
     */
    private fun hideCallerKeyboard() {
        viewBinding.groupHideKeyboard.visibility = View.VISIBLE
        viewBinding.callerHeaderContainer.visibility = View.VISIBLE
        viewBinding.groupShowKeyboard.visibility = View.GONE
        viewBinding.callIn.root.visibility = View.GONE
    }

    private fun releaseProximityLock() {
        if (wakeLock?.isHeld == true) {
            // Flag 0 releases at once rather than waiting for the sensor to read far, so the
            // screen turns back on immediately.
            wakeLock?.release(0)
        }
    }

    private fun acquireProximityLock() {
        // A null wakeLock makes this comparison false, so nothing is acquired.
        if (wakeLock?.isHeld == false) {
            wakeLock?.acquire()
        }
    }

    override fun onSensorChanged(
        event: SensorEvent?
    ) {
        event?.let { sensorEvent ->
            val newNearState = sensorEvent.values[0] < (sensorEvent.sensor?.maximumRange ?: 0f)
            isNear = newNearState
            if (newNearState) {
                acquireProximityLock()
            } else {
                releaseProximityLock()
            }
        }
    }

    /**
     * The service's push value is combined with CallManager's own answer in updateControls.
     */
    override fun onCanAddCallChanged(canAddCall: Boolean) {
        updateControls(canAddCall)
    }

    /**
     * Add call is enabled only when CallManager and, if given, the service both allow it; with
     * serviceCanAddCall null, CallManager alone decides.
     */
    private fun updateControls(serviceCanAddCall: Boolean? = null) {
        val callManager = CallManager.instance
        viewBinding.cbSpeaker.isChecked = callManager.isSpeakerOn()
        viewBinding.cbMute.isChecked = callManager.isMicrophoneMuted()
        val canAddCall = callManager.canAddCall()
        val addCallEnable = if (null != serviceCanAddCall) canAddCall && serviceCanAddCall else canAddCall
        viewBinding.tvAddCall.isEnabled = addCallEnable
        val callCount = callManager.callCount
        // Hold is enabled only with exactly one call, and is shown checked only when it is enabled
        // and the main call is on hold.
        viewBinding.cbHold.isEnabled = callCount == 1
        viewBinding.cbHold.isChecked = callManager.isOnHold(mainCallId) && viewBinding.cbHold.isEnabled
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    companion object {
        private const val TAG = "PhoneCallActivity"
        private const val EXTRA_MAIN_CALL_ID = "extra_main_call_id"
        private const val EXTRA_SUB_CALL_ID = "extra_sub_call_id"
        private const val EXTRA_IS_FOREGROUND = "extra_is_foreground"

        /**
         * 启动 [PhoneCallActivity] 实例.
         *
         * @param context 用于启动 Activity 的上下文
         * @param mainCallId 主要通话 ID
         */
        fun start(
            context: Context,
            mainCallId: String?,
            isForeground: Boolean?
        ) {
            // The other call's id is looked up here from CallManager, so callers pass only the
            // main id.
            val intent = Intent(context, PhoneCallActivity::class.java)
            // Starting from a non-Activity context, such as a service, requires a new task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(EXTRA_MAIN_CALL_ID, mainCallId)
            intent.putExtra(EXTRA_SUB_CALL_ID, CallManager.instance.findOtherCall(mainCallId))
            intent.putExtra(EXTRA_IS_FOREGROUND, isForeground)
            context.startActivity(intent)
        }

    }
}
