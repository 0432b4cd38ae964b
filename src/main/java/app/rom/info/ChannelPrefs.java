package app.rom.info;

import android.content.SharedPreferences;

import app.permission2.AppContextProvider;
import app.storage.SharedPreferencesProvider;

public class ChannelPrefs {
    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public static SharedPreferences getPrefs() {
        return SharedPreferencesProvider.getSharedPreferences(AppContextProvider.getInstance().getContext(), "share_data", 4);
    }

    public static String getOriginalChannel() {
        return getString("key_original_channel");
    }

    public static String getChannelId() {
        return getString("key_channel_id");
    }
}
