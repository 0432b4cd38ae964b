/*
 * Builds an analytics event name from a module, an optional action and the values of a JSON
 * object, then reports it through MobclickAgent. Only the "show_id" value is sent as an event
 * parameter.
 */
package app.log;

import android.text.TextUtils;

import app.main.AppFactory;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSender {
    public static void reportEvent(final String module, final String action, final JSONObject params) {
        // module must not be null, because the StringBuilder constructor throws on null.
        final StringBuilder eventName = new StringBuilder(module);
        // A null or empty action is skipped. For example, module "home", action "click" and params
        // {"tab":"video"} give "home_click_video".
        if (!TextUtils.isEmpty(action)) eventName.append("_").append(action);
        Map<String, String> map = null;
        if (params != null) {
            final Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                try {
                    final String key = keys.next();
                    Object value = params.get(key);
                    // show_id goes into the event parameters, every other value is appended to the event name
                    if ("show_id".equals(key)) {
                        if (value != null) {
                            map = new HashMap<>();
                            map.put(key, value.toString());
                        }
                    } else {
                        if (value != null) {
                            eventName.append("_").append(value.toString());
                        }
                    }
                } catch (JSONException e) {
                    // A failing key is logged and skipped, and the rest of the keys are still
                    // processed.
                    e.printStackTrace();
                }
            }
        }
        // Without a show_id the event carries no parameter map.
        if (map == null) {
            MobclickAgent.onEvent(AppFactory.getInstance().getApplication(), eventName.toString());
        } else {
            MobclickAgent.onEvent(AppFactory.getInstance().getApplication(), eventName.toString(), map);
        }
    }
}
