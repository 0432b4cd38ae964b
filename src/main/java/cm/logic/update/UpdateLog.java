package cm.logic.update;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import org.json.JSONObject;

/**
 * 升级弹窗打点
 */
public class UpdateLog {

    public static void log(String action, String updateType, String versionCode, String versionName) {
        JSONObject params = new JSONObject();
        UtilsJson.JsonSerialization(params, "update_type", updateType);
        UtilsJson.JsonSerialization(params, "version_code", versionCode);
        UtilsJson.JsonSerialization(params, "version_name", versionName);
        UtilsLog.log("update_dialog", action, params);
    }
}
