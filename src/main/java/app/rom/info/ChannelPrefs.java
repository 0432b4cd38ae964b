/*
 * Reads channel strings from the preferences returned by RepairState.getPrefs(), passing an empty
 * string as the default for absent keys.
 */
package app.rom.info;

import app.permission2.RepairState;

public class ChannelPrefs {
    public static String getString(String key) {
        return RepairState.getPrefs().getString(key, "");
    }

    public static String getOriginalChannel() {
        return getString("key_original_channel");
    }

    public static String getChannelId() {
        return getString("key_channel_id");
    }
}
