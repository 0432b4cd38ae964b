package cm.lib.utils;

import android.content.Context;

import cm.lib.CMLibFactory;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV 静态封装
 */
public class UtilsMMkv {

    private static MMKV sMMKV;

    public static void init(Context context) {
        MMKV.initialize(context);
        CMLibFactory.setApplication(context);
        sMMKV = MMKV.defaultMMKV();
    }

    public static void putBoolean(String key, boolean value) {
        sMMKV.encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sMMKV.decodeBool(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        sMMKV.encode(key, value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return sMMKV.decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        sMMKV.encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return sMMKV.decodeLong(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        sMMKV.encode(key, value);
    }

    public static float getFloat(String key, float defaultValue) {
        return sMMKV.decodeFloat(key, defaultValue);
    }

    public static void putString(String key, String value) {
        sMMKV.encode(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return sMMKV.decodeString(key, defaultValue);
    }

    public static void putStringSet(String key, Set<String> value) {
        sMMKV.encode(key, value);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sMMKV.decodeStringSet(key, defaultValue);
    }

    public static void remove(String key) {
        sMMKV.removeValueForKey(key);
    }
}
