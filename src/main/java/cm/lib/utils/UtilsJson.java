package cm.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsJson {

    /**
     * 向 json 写入 key/value，出错忽略
     */
    public static void JsonSerialization(JSONObject jsonObject, String key, Object value) {
        if (jsonObject == null || key == null) {
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
