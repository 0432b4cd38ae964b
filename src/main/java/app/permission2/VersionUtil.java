/*
 * Wraps device and app version lookups: the build model and brand, the app's version code, and a
 * cached count of system features.
 */
package app.permission2;

import android.content.Context;
import android.os.Build;

import cm.lib.utils.UtilsApp;

public class VersionUtil {

    public static int getFeatureCount(Context context) {
        // Zero means the count has not been computed yet, so a device reporting zero features is
        // queried again on every call; a null context returns the cached value unchanged.
        if (cachedFeatureCount == 0 && context != null) {
            cachedFeatureCount = context.getPackageManager().getSystemAvailableFeatures().length;
        }
        return cachedFeatureCount;
    }

    public static int getVersionCode(Context context) {
        return UtilsApp.getMyAppVersionCode(context);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int cachedFeatureCount = 0;
}
