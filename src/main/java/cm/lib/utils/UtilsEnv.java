package cm.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public class UtilsEnv {

    /** IP 所在国家，由配置模块 requestCountryAsync 写入 */
    public static final String KEY_IP_COUNTRY = "ip_country";
    private static final String KEY_PHONE_ID = "phone_id";

    /**
     * IMEI，无权限或取不到时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设备唯一 ID：ANDROID_ID，取不到时生成一个并保存
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneID(Context context) {
        String id = UtilsMMkv.getString(KEY_PHONE_ID, "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        UtilsMMkv.putString(KEY_PHONE_ID, id);
        return id;
    }

    public static String getIPCountry(Context context) {
        return UtilsMMkv.getString(KEY_IP_COUNTRY, "");
    }
}
