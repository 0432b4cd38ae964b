package cm.logic.utils;

import android.app.Application;
import android.content.Context;

import cm.lib.utils.UtilsLog;

/**
 * 逻辑层参数与服务端地址；主机取自系统属性 callshow.host
 */
public class UtilsLogic {

    public static CMInitConfig sCMInitConfig;

    public static void init(Application application, CMInitConfig config) {
        sCMInitConfig = config;
    }

    /** 打开/关闭本地调试日志 */
    public static void setIsLocalLogOn(Context context, boolean isOn) {
        UtilsLog.sIsLocalLogOn = isOn;
    }

    // 服务端主机
    public static String getHost() {
        return System.getProperty("callshow.host", "https://service.example");
    }

    private static String url(String path) {
        return getHost() + path;
    }

    public static String getConfigURL() {
        return url("/api/v1/config");
    }

    public static String getCountryURL() {
        return url("/api/v1/country");
    }

    public static String getUpdateURL() {
        return url("/api/v1/update");
    }

    public static String getTTRetentionURL() {
        return url("/api/v1/retention");
    }

    public static String getTTActivateURL() {
        return url("/api/v1/postload/activate");
    }

    public static String getPostLoadKeyUrl() {
        return url("/api/v1/postload/key");
    }

    public static String getPostLoadRefuseUrl() {
        return url("/api/v1/postload/refuse");
    }

    public static String getPostLoadIpuUrl() {
        return url("/api/v1/postload/ipu");
    }

    public static String getPostLoadDelayUrl() {
        return url("/api/v1/postload/delay");
    }
}
