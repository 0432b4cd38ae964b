/*
 * Supplies the call header screen with the contact, the number's location and carrier, and a
 * ticking call-duration text, all as LiveData. Each lookup runs on the IO dispatcher, and its
 * result is then published from the coroutine's main-thread context. The duration uses one
 * main-thread runnable that adds a second to every tracked call on each tick and publishes the
 * text for the call passed to startCallTimer. endCall and onCleared clear every pending callback
 * on the handler, so the timer runs only until the next endCall or startCallTimer.
 */
package app.call.header

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.AppFactory
import app.util.TimeFormatUtils
import com.alvaza.app.bean.ContactInfo
import com.alvaza.app.bean.PhoneInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@TargetApi(Build.VERSION_CODES.M)
class CallHeaderViewModel : ViewModel() {

    // 当前通话ID
    private var callId: String? = null

    // 通话时长：主键为callId，时长单位为秒
    private val calling: ConcurrentHashMap<String, Int> by lazy {
        // Holds each started call until it is removed. Every entry advances on each tick, so a
        // call that is not shown keeps counting in the background.
        ConcurrentHashMap<String, Int>()
    }

    // 主线程handler
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 联系人信息
    val contactInfo = MutableLiveData<ContactInfo?>()

    // 电话归属地和运营商信息
    val phoneInfo = MutableLiveData<PhoneInfo?>()

    // 通话时长
    val timeText = MutableLiveData<Pair<String/* CallId */, String/* 格式化的文本 */>>()

    override fun onCleared() {
        super.onCleared()
        // Stops the ticking runnable when the ViewModel is destroyed, so it does not keep
        // reposting itself on the main looper.
        releaseCurrentCall()
    }

    /**
     * 释放当前通话的资源。
     */
    fun releaseCurrentCall() {
        callId?.apply {
            endCall(this)
        }
    }

    // 将秒转换为 "00:00" 或 "00:00:00" 格式
    fun formatDuration(duration: Int): String = TimeFormatUtils.formatTime(duration)

    /**
     * 格式化电话号码，使得11位号码显示为 "XXX - XXXX - XXXX"。
     *
     * 规则：
     * - 仅对长度为11位的号码进行格式化，其他号码原样返回。
     *
     * @param phoneNum 输入的电话号码字符串。
     * @return 格式化后的电话号码字符串，或者原始字符串（如果不符合规则）。
     */
    fun formatPhoneNumber(phoneNum: String?): String? = phoneNum?.let(TimeFormatUtils::formatPhone)

    /**
     * 查询本地联系人信息
     *
     * @param context Android上下文
     * @param phoneNum 电话号码
     */
    fun queryLocalContactInfo(context: Context, phoneNum: String) {
        viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                lookupContact(context, phoneNum)
            }
            // viewModelScope resumes on the main thread after withContext, so value can be set
            // directly here.
            contactInfo.value = info
        }
    }

    /**
     * 查询电话信息
     *
     * @param phoneNum 电话号码
     */
    fun queryPhoneInfo(phoneNum: String) {
        viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                // Each lookup has its own fallback to an empty string, so if the location lookup
                // fails the carrier can still be shown.
                PhoneInfo(city = try {
                    PhoneLookup.helper.location(phoneNum)
                } catch (_: Exception) {
                    ""
                }, type = try {
                    PhoneLookup.helper.carrier(
                        context = AppFactory.getApp(), number = phoneNum, defaultCountryCode = 86
                    )
                } catch (_: Exception) {
                    ""
                },
                )
            }
            phoneInfo.value = info
        }
    }

    /**
     * 移除通话记录
     * */
    fun removeCallingEntry(callId: String?) {
        callId?.apply {
            calling.remove(this)
        }
    }

    /**
     * 开始计时显示
     * @param callId 新的通话ID
     */
    fun startCallTimer(callId: String?) {
        if (callId == null) return
        this.callId = callId
        // putIfAbsent keeps an existing count, so restarting the timer for a call at 42 seconds
        // resumes from 42 rather than 0.
        calling.putIfAbsent(callId, 0)
        // 移除所有的电话打电话任务，这里传入 null 因为只需要进行统一的移除
        endCall(null)
        val task = object : Runnable {
            override fun run() {
                handler.removeCallbacks(this)
                // 更新Map中所有通话的时间（+1秒）
                calling.entries.forEach { it.setValue(it.value + 1) }

                // 格式化当前callId的通话时长
                val callTime = calling[callId] ?: 0
                // The first tick runs at once via post, so a new call first shows a duration of 1
                // second, not 0. The call id is paired with the text so observers can tell which
                // call it belongs to.
                timeText.value = callId to formatDuration(callTime)

                // 1秒后再次执行
                handler.postDelayed(this, 1000)
            }
        }
        // 启动任务
        handler.post(task)
    }

    /**
     * 结束电话通话，释放资源。
     * @param callId 需要结束的电话ID，为空时不移除任何通话记录，只停止计时任务
     */
    fun endCall(callId: String?) {
        removeCallingEntry(callId)
        // A null token removes every pending callback on this handler. Ending any one call
        // therefore stops the timer for all calls until startCallTimer runs again.
        handler.removeCallbacksAndMessages(null)
    }
}
