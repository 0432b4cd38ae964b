/*
 * Keeps one process-wide slot for a running AccessibilityService, shared through the static
 * holder, so other code can fetch it or shut it down. close stops the service in the way the API
 * level allows, then empties the slot, so a second call returns false.
 */
package app.permission2;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.util.Log;

public class AccessibilityServiceHolder {

    public static AccessibilityServiceHolder holder = new AccessibilityServiceHolder();

    public static AccessibilityServiceHolder getInstance() {
        return holder;
    }

    public AccessibilityService service;

    public void setObserver(ServiceObserver observer) {

    }

    public void onStateChanged() {

    }

    public boolean close() {
        Log.e("Permission", "closeService");
        if (service == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.disableSelf();
        } else {
            service.stopSelf();
        }
        setObserver(null);
        service = null;
        return true;
    }

    public AccessibilityService getService() {
        return service;
    }
}
