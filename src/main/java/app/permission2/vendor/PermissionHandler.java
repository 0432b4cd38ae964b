package app.permission2.vendor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import app.permission2.PrefsHelper;
import dialer.DialerHelper;

/**
 * 厂商权限处理基类：状态查询（0 为已允许）与设置页跳转。
 * 查不到的厂商权限用用户在列表里确认过的开关（PrefsHelper）。
 */
public class PermissionHandler {

    public Context context;

    public PermissionHandler(Context context) {
        this.context = context;
    }

    public int getStatus(int op) {
        String key;
        if (op == 100) {
            key = "start_bg_activity";
        } else if (op == 32) {
            key = "screen_lock_display";
        } else {
            return 1;
        }
        return PrefsHelper.getInstance(context).getBoolean(key, false) ? 0 : 1;
    }

    public Intent getIntent(int type) {
        String pkg = context.getPackageName();
        switch (type) {
            case 1:
            case 13:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + pkg));
                }
                return detailsIntent(context);
            case 2:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case 4:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case 10:
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
            case 31:
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + pkg));
            case 101:
            case 1000:
                return DialerHelper.createDialerIntent(context);
            default:
                return null;
        }
    }

    public static Intent detailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    // 悬浮窗权限：AppOps OP_SYSTEM_ALERT_WINDOW(24)
    public static boolean checkOverlay(Context context) {
        if (checkOp(context, 24) == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context);
    }

    public static int checkOp(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) method.invoke(manager, op, android.os.Process.myUid(), context.getPackageName());
        } catch (Exception e) {
            return -1;
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new PermissionHandler(context).getIntent(1));
    }

    public static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            context.startActivity(detailsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
