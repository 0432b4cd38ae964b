/*
 * Provides a lazily created singleton that opens SharedPreferences and a ConfigStore once, then
 * reads and writes boolean values through that store. The constructor calls init with no name, so
 * the default preferences are used. Later init calls are ignored once prefs is set. refresh
 * re-runs store.init to pick up values written elsewhere.
 */
package app.permission2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.storage.SharedPreferencesProvider;

public class PrefsHelper {

    public ConfigStore store;
    public Context context;
    public SharedPreferences prefs;

    public static PrefsHelper instance;

    public static PrefsHelper getInstance(Context context) {
        // The check is not synchronised, and only the context passed on first creation is used;
        // later contexts are ignored.
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }


    public PrefsHelper(Context context) {
        initDefault(context);
    }


    public synchronized void init(Context context, String prefName) {
        // Returns early if already initialised or if context is null; with a null context, store
        // stays null and getBoolean falls back to its default through the catch.
        if (prefs != null || context == null) {
            return;
        }
        // An empty or null name selects the default preferences; otherwise a private named file is
        // opened.
        if (TextUtils.isEmpty(prefName)) {
            this.context = context;
            prefs = SharedPreferencesProvider.getDefaultSharedPreferences(context);
        } else {
            this.context = context;
            prefs = SharedPreferencesProvider.getSharedPreferences(context, prefName, Context.MODE_PRIVATE);
        }
        store = new ConfigStore();
        store.init(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // A null value, a non-Boolean value or a null store all yield defaultValue.
            if (this.store.getValue(key) == null) {
                return defaultValue;
            }
            return ((Boolean) this.store.getValue(key)).booleanValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // 重新读取（无障碍服务可能在别的进程写入）
    public void refresh(Context context) {
        if (store != null && context != null) {
            store.init(context);
        }
    }

    public void initDefault(Context context) {
        init(context, null);
    }

    public void putBoolean(String key, boolean value) {
        this.store.putValue(key, value ? Boolean.TRUE : Boolean.FALSE);
    }
}
