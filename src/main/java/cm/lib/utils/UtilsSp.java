/*
 * Preference storage that mirrors scalar writes into both SharedPreferences and UtilsMMkv and
 * reads from UtilsMMkv first, falling back to SharedPreferences and copying any value found there
 * into UtilsMMkv. init must run before any other call, since sp stays null until then. String sets
 * live only in UtilsMMkv.
 */
package cm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import android.preference.PreferenceManager;

import java.util.Set;

public class UtilsSp {

    public static SharedPreferences sp;

    /**
     * The main process uses the default preferences file; any other process gets a file named
     * after its process name, keeping processes apart.
     */
    public static void init(Context context) {
        if (UtilsSystem.isMainProcess(context)) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            sp = context.getSharedPreferences(UtilsSystem.getMyProcessName(context), Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        UtilsMMkv.putString(key, value);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        UtilsMMkv.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
        UtilsMMkv.putLong(key, value);
    }

    public static void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
        UtilsMMkv.putFloat(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        UtilsMMkv.putBoolean(key, value);
    }

    /**
     * Unlike the other setters, this writes only to UtilsMMkv, and getStringSet reads only from
     * there.
     */
    public static void putStringSet(String key, Set<String> value) {
        UtilsMMkv.putStringSet(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        String value = UtilsMMkv.getString(key, defaultValue);
        // A stored value equal to the default looks the same as a missing one, so the fallback
        // runs: with MMKV holding the default and sp holding "x", "x" is returned and copied into
        // MMKV.
        if (TextUtils.equals(value, defaultValue)) {
            value = sp.getString(key, defaultValue);
            if (!TextUtils.equals(value, defaultValue)) {
                UtilsMMkv.putString(key, value);
            }
        }
        return value;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        int value = UtilsMMkv.getInt(key, defaultValue);
        // Same fallback as getString: getInt(k, 0) with MMKV at 0 and sp at 5 returns 5 and writes
        // 5 to MMKV; a real 0 in MMKV still costs an sp read on each call.
        if (value == defaultValue) {
            value = sp.getInt(key, defaultValue);
            if (value != defaultValue) {
                UtilsMMkv.putInt(key, value);
            }
        }
        return value;
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        long value = UtilsMMkv.getLong(key, defaultValue);
        if (value == defaultValue) {
            value = sp.getLong(key, defaultValue);
            if (value != defaultValue) {
                UtilsMMkv.putLong(key, value);
            }
        }
        return value;
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public static float getFloat(String key, float defaultValue) {
        float value = UtilsMMkv.getFloat(key, defaultValue);
        // Exact float comparison; a NaN default never matches itself, so the sp fallback is
        // skipped.
        if (value == defaultValue) {
            value = sp.getFloat(key, defaultValue);
            if (value != defaultValue) {
                UtilsMMkv.putFloat(key, value);
            }
        }
        return value;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = UtilsMMkv.getBoolean(key, defaultValue);
        if (value == defaultValue) {
            value = sp.getBoolean(key, defaultValue);
            if (value != defaultValue) {
                UtilsMMkv.putBoolean(key, value);
            }
        }
        return value;
    }

    public static Set<String> getStringSet(String key) {
        return getStringSet(key, null);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return UtilsMMkv.getStringSet(key, defaultValue);
    }

    public static void remove(String key) {
        // Removes from both stores so the read fallback cannot bring the value back.
        sp.edit().remove(key).apply();
        UtilsMMkv.remove(key);
    }
}
