package app.permission2;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    public static String getDeviceId() {
        Context context = PermissionConfig.getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
