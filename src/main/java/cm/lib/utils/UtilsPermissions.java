/*
 * Permission helpers that check grants, start requests through PermissionX, and record in
 * UtilsMMkv each permission that was requested, so canShowRationaleDialog can tell a never-asked
 * permission from one the system no longer explains. The class also stores the user's policy
 * agreement, with an in-memory override flag.
 */
package cm.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class UtilsPermissions {

    /**
     * In-memory override set by setSi; it is not persisted, so it resets with the process.
     */
    public static boolean si;

    /**
     * Only permissions marked as requested are checked; e.g. for [A, B] where A was requested and
     * the system now gives no rationale for A, the result is false. An empty list gives true.
     */
    public static boolean canShowRationaleDialog(Activity activity, List<String> list) {
        for (String per : list) {
            // 请求过该权限
            if (UtilsMMkv.getBoolean(per + "_has_request")) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, per)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static List<String> getLackedPermissions(Context context, String... permissions) {
        List<String> list = new ArrayList<>();
        for (String per : permissions) {
            if (TextUtils.isEmpty(per)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                list.add(per);
            }
        }
        return list;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        // True when nothing is missing, so an empty or all-blank permission list counts as
        // granted.
        return getLackedPermissions(context, permissions).size() == 0;
    }

    public static boolean hasUserAgreePolicy() {
        return UtilsMMkv.getBoolean("user_agree_policy");
    }

    public static boolean hasUserAgreePolicyOrSi() {
        return UtilsMMkv.getBoolean("user_agree_policy") || UtilsPermissions.si;
    }

    public static void requestPermission(FragmentActivity activity, String[] permissions, RequestCallback listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            PermissionX.init(activity).permissions(permissions).request(listener);
            // The requested marker is written as soon as the request starts, whatever the user
            // answers; if request throws, nothing is marked.
            for (String per : permissions) {
                UtilsMMkv.putBoolean(per + "_has_request", true);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void requestPermission(Fragment fragment, String[] permissions, RequestCallback listener) {
        // A detached fragment or one without an activity returns at once, without calling the
        // listener.
        if (fragment == null || fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }
        try {
            PermissionX.init(fragment).permissions(permissions).request(listener);
            for (String per : permissions) {
                UtilsMMkv.putBoolean(per + "_has_request", true);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void setSi(boolean si) {
        UtilsPermissions.si = si;
    }

    public static void setUserAgreePolicy(boolean b) {
        UtilsMMkv.putBoolean("user_agree_policy", b);
    }

}
