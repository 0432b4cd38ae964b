/*
 * Stores repair progress as ints in the "share_data" preferences, opened with MODE_MULTI_PROCESS
 * so values written by another process can be read. Every call reopens the preferences through the
 * app context. A fix counter and a stage value are kept under separate keys.
 */
package app.permission2;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.SharedPreferencesProvider;

public class RepairState {

    public static int getIntPref(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static int getFixCount() {
        return getIntPref("key_onr_key_fix_count", 0);
    }

    public static void increaseFixCount() {
        // Reads the current count and stores one more; from an empty store the first call writes
        // 1.
        putIntPref("key_onr_key_fix_count", getFixCount() + 1);
    }

    // 自动修复阶段：0 未开始，1 修复中，2 已结束
    public static int getStage() {
        return getIntPref("key_repair_stage", 0);
    }

    public static void setStage(int stage) {
        putIntPref("key_repair_stage", stage);
    }

    /**
     * Only the stage returns to 0; the fix count is left as it is.
     */
    public static void reset() {
        setStage(0);
    }

    public static SharedPreferences getPrefs() {
        return SharedPreferencesProvider.getSharedPreferences(AppContextProvider.getInstance().getContext(), "share_data", Context.MODE_MULTI_PROCESS);
    }
}
