/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(String,
 * String), returning the supplied default when the class or method cannot be reached or the call
 * throws. It also holds a static map from brand names to the property key carrying each brand's
 * ROM version string, with a "default" entry as fallback.
 */
package app.rom.prop;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SystemPropertyReader {
    public static Map brandPropertyKeys;

    static {
        // 初始化映射
        brandPropertyKeys = new HashMap<>();
        // Brand keys are stored with mixed casing, so a lookup must use this exact spelling.
        brandPropertyKeys.put("HUAWEI", "ro.build.version.emui");
        brandPropertyKeys.put("OPPO", "ro.build.version.opporom");
        brandPropertyKeys.put("vivo", "ro.vivo.os.build.display.id");
        brandPropertyKeys.put("Xiaomi", "ro.miui.ui.version.name");
        brandPropertyKeys.put("Meizu", "ro.build.display.id");
        brandPropertyKeys.put("default", "ro.build.display.id");
    }

    /**
     * 通过反射获取系统属性
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(null, key, defaultValue);
        } catch (Exception e) {
            // 反射调用失败时返回默认值
            return defaultValue;
        }
    }
}
