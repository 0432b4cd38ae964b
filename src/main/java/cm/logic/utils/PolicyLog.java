package cm.logic.utils;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/**
 * 隐私政策弹窗打点
 */
public class PolicyLog {

    public static void show() {
        UtilsLog.log("policy", "show", null);
    }

    /** @param action agree / disagree */
    public static void click(String action) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "action", action);
        UtilsLog.log("policy", "click", params);
    }
}
