/*
 * Forwards log calls to one static LogListener when one is set; calls made while it is null are
 * dropped.
 */
package app.permission2;

import org.json.JSONObject;

public class LogRelay {
    public static LogRelay.LogListener listener;

    public static void log(String tag, String message, JSONObject jsonObject) {
        if (listener != null) {
            listener.log(tag, message, jsonObject);
        }
    }


    public interface LogListener {
        void log(String tag, String message, JSONObject jsonObject);
    }
}
