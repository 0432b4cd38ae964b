/*
 * Returns a version string by preferring the channel id, then the original channel, and finally
 * the fixed default of "140000" when both are null or empty.
 */
package app.permission2;

import android.text.TextUtils;

import app.rom.info.ChannelPrefs;

public class RomVersion {

    public static String defaultVersion = "140000";

    public static String getRomVersion() {
        String channelId = ChannelPrefs.getChannelId();
        if(!TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        
        String originalChannel = ChannelPrefs.getOriginalChannel();
        if(!TextUtils.isEmpty(originalChannel)) {
            return originalChannel;
        }
        return defaultVersion;
    }
}
