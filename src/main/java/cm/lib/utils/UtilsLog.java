package cm.lib.utils;

import android.util.Log;

import org.json.JSONObject;

/**
 * 打点与调试日志
 */
public class UtilsLog {

    private static final String TAG = "UtilsLog";

    /** 本地调试日志开关（UtilsLogic.setIsLocalLogOn） */
    public static boolean sIsLocalLogOn = false;

    /**
     * 打点：模块 + 事件 + 参数
     */
    public static void log(String module, String key, JSONObject params) {
        Log.i(TAG, module + "_" + key + (params == null ? "" : " " + params));
    }

    public static void logD(String tag, String msg) {
        if (sIsLocalLogOn) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
