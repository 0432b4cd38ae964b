package app.rom.info;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.permission2.AppContextProvider;
import app.rom.prop.SystemPropertyReader;
import cm.logic.utils.RomUtil;

import java.util.Locale;

/**
 * 当前机器的 ROM 信息：厂商判断（cm.logic.utils.RomUtil）与权限引导相关的系统差异
 */
public class RomInfo {

    public static String getProperty(String key) {
        return SystemPropertyReader.getSystemProperty(key, "");
    }

    public static boolean manufacturerContains(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(name);
    }

    public static boolean isHuawei() {
        return RomUtil.isEmui();
    }

    public static boolean isMiui() {
        return RomUtil.isMiui();
    }

    public static boolean isOppo() {
        return RomUtil.isOppo();
    }

    public static boolean isVivo() {
        return RomUtil.isVivo();
    }

    public static boolean isMeizu() {
        return (Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme")) || manufacturerContains("meizu");
    }

    public static boolean is360() {
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    // 规则库（rom_match_config.json）里有本机的适配项
    public static boolean isRomSupported() {
        return RomUtils.getInstance(AppContextProvider.getInstance().getContext()).getRomId(false) != RomUtils.DEFAULT_ROM_ID;
    }

    // 无障碍设置页直接列出本应用
    public static boolean isDirectAccessibilityRom() {
        return isOppo() || isMeizu();
    }

    // 无障碍设置页按服务列表展示（MIUI）
    public static boolean isServiceListRom() {
        return isMiui();
    }

    // MIUI 10 起第三方服务收在【更多已下载的服务】里
    public static boolean hasDownloadedServicesEntry() {
        String version = getProperty("ro.miui.ui.version.name").replaceAll("[^0-9]", "");
        return !TextUtils.isEmpty(version) && Integer.parseInt(version) >= 10;
    }

    // vivo 的引导页需要把任务移到前台
    public static boolean needsMoveToFront() {
        return isVivo();
    }

    public static boolean hasFeature(String feature) {
        Context context = AppContextProvider.getInstance().getContext();
        return context != null && context.getPackageManager().hasSystemFeature(feature);
    }
}
