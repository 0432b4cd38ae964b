package cm.logic.utils;

import android.os.Build;
import android.text.TextUtils;

import app.rom.prop.SystemPropertyReader;

/**
 * 厂商 ROM 判断
 */
public class RomUtil {

    private static boolean check(String brand, String propKey) {
        return brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND)
                || !TextUtils.isEmpty(SystemPropertyReader.getSystemProperty(propKey, ""));
    }

    public static boolean isEmui() {
        return check("HUAWEI", (String) SystemPropertyReader.brandPropertyKeys.get("HUAWEI"));
    }

    public static boolean isMiui() {
        return check("Xiaomi", (String) SystemPropertyReader.brandPropertyKeys.get("Xiaomi"));
    }

    public static boolean isOppo() {
        return check("OPPO", (String) SystemPropertyReader.brandPropertyKeys.get("OPPO"));
    }

    public static boolean isVivo() {
        return check("vivo", (String) SystemPropertyReader.brandPropertyKeys.get("vivo"));
    }
}
