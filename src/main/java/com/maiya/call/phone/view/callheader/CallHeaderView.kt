package com.maiya.call.phone.view.callheader

import android.content.Context
import android.net.Uri
import android.telecom.Call
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.call.header.CallHeaderViewModel
import app.call.header.CallManager
import app.callshow.listener.CallStateListener
import app.databinding.CallerHeaderBinding
import com.alvaza.app.bean.ContactInfo
import com.alvaza.app.bean.PhoneInfo
import com.hx.beauty.wallpaper.show.R

/**
 * 来电页顶部：联系人头像/名称（或号码）、归属地运营商、SIM 卡与通话时长
 */
class CallHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CallerHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: CallHeaderViewModel? = null
    private var callId: String? = null
    private var callerText: String? = null

    private val contactObserver = Observer<ContactInfo?> { info ->
        binding.tvCallNumber.text = info?.displayName ?: viewModel?.formatPhoneNumber(callerText)
        if (info?.photoUri != null) {
            binding.ivAccountHead.setImageURI(Uri.parse(info.photoUri))
        } else {
            binding.ivAccountHead.setImageResource(R.drawable.ic_account_default)
        }
    }

    private val phoneInfoObserver = Observer<PhoneInfo?> { info ->
        binding.tvCallNumberInfo.text = listOfNotNull(info?.city, info?.type).filter { it.isNotEmpty() }.joinToString(" ")
    }

    private val timeObserver = Observer<Pair<String, String>> { time ->
        if (time.first == callId) {
            binding.tvSimCard.text = time.second
        }
    }

    // 通话接通后开始计时，挂断后移除计时
    private val callStateListener = object : CallStateListener {
        override fun onCallStateChanged(call: Call, state: Int) {
            when (state) {
                Call.STATE_ACTIVE -> viewModel?.startCallTimer(CallManager.instance.getCallId(call))
                Call.STATE_DISCONNECTED -> viewModel?.endCall(CallManager.instance.getCallId(call))
            }
        }
    }

    fun setViewModel(vm: CallHeaderViewModel) {
        release()
        viewModel = vm
        vm.contactInfo.observeForever(contactObserver)
        vm.phoneInfo.observeForever(phoneInfoObserver)
        vm.timeText.observeForever(timeObserver)
    }

    /**
     * 显示通话方信息
     *
     * @param text 来电号码
     * @param callId 通话ID
     * @param isFirst 是否为来电页首次显示（切换通话时为 false），显示内容相同
     */
    fun bindCaller(text: String?, callId: String?, isFirst: Boolean) {
        this.callId?.let { CallManager.instance.removeListener(it, callStateListener) }
        this.callId = callId
        callerText = text
        binding.tvCallNumber.text = viewModel?.formatPhoneNumber(text)
        binding.tvCallNumberInfo.text = ""
        binding.tvSimCard.text = ""
        val simIcon = CallManager.instance.getCallIcon(callId)
        binding.ivSimCardIcon.setImageDrawable(simIcon)
        binding.ivSimCardIcon.visibility = if (simIcon != null) View.VISIBLE else View.GONE
        if (!text.isNullOrEmpty()) {
            viewModel?.queryLocalContactInfo(context, text)
            viewModel?.queryPhoneInfo(text)
        }
        CallManager.instance.addListener(callId, callStateListener)
    }

    fun release() {
        callId?.let { CallManager.instance.removeListener(it, callStateListener) }
        callId = null
        viewModel?.let {
            it.contactInfo.removeObserver(contactObserver)
            it.phoneInfo.removeObserver(phoneInfoObserver)
            it.timeText.removeObserver(timeObserver)
        }
        viewModel = null
    }
}
