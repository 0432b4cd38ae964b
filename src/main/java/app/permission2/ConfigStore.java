package app.permission2;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.SharedPreferencesProvider;

// 权限库的键值配置，多进程读写（无障碍服务与页面共用）
public class ConfigStore {

    public SharedPreferences prefs;

    public void init(Context context) {
        prefs = SharedPreferencesProvider.getSharedPreferences(context, "permission_config", Context.MODE_MULTI_PROCESS);
    }

    public Object getValue(String key) {
        return prefs.getAll().get(key);
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
