package app.call.header

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import java.util.Locale

/**
 * 号码归属地与运营商查询（libphonenumber 离线数据）
 */
class PhoneLookup private constructor() {

    companion object {
        val helper: PhoneLookup by lazy { PhoneLookup() }
    }

    private val phoneUtil = PhoneNumberUtil.getInstance()

    // 归属地，如“广东省深圳市”；号码无效时抛出异常
    fun location(number: String): String {
        return PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parse(number, 86), Locale.getDefault())
    }

    // 运营商，如“中国移动”；按系统语言显示
    @Suppress("DEPRECATION")
    fun carrier(context: Context, number: String, defaultCountryCode: Int): String {
        return PhoneNumberToCarrierMapper.getInstance()
            .getNameForNumber(parse(number, defaultCountryCode), context.resources.configuration.locale)
    }

    private fun parse(number: String, defaultCountryCode: Int): Phonenumber.PhoneNumber {
        return phoneUtil.parse(number, phoneUtil.getRegionCodeForCountryCode(defaultCountryCode))
    }
}
