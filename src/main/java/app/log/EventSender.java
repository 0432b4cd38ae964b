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
    public static void reportEvent(final String type, final String show, final JSONObject ext) {
        final StringBuilder event_name = new StringBuilder(type);
        if (!TextUtils.isEmpty(show)) event_name.append("_").append(show);
        Map<String, String> map = null;
        if (ext != null) {
            final Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                try {
                    final String key = keys.next();
                    Object value = ext.get(key);
                    // show_id goes into the event parameters, every other value is appended to the event name
                    if ("show_id".equals(key)) {
                        if (value != null) {
                            map = new HashMap<>();
                            map.put(key, value.toString());
                        }
                    } else {
                        if (value != null) {
                            event_name.append("_").append(value.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (map == null) {
            MobclickAgent.onEvent(AppFactory.getInstance().getApplication(), event_name.toString());
        } else {
            MobclickAgent.onEvent(AppFactory.getInstance().getApplication(), event_name.toString(), map);
        }
    }
}
