package cm.logic.utils;

import cm.lib.core.in.ICMHttpResult;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 接口结果 {code, msg, data}，code == 1 为成功
 */
public class RequestUtils {

    public static JSONObject getJSONForHttpResult(ICMHttpResult result) {
        if (result == null || result.getBuffer() == null) {
            return null;
        }
        try {
            return new JSONObject(new String(result.getBuffer(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isSuccess(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.optInt("code") == 1;
    }
}
