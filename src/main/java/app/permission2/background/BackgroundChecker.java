package app.permission2.background;

import android.content.Context;

// 来电视频（悬浮窗）权限：按厂商检查
public class BackgroundChecker {

    public static boolean check(Context context) {
        return app.permission.PermissionChecker.INSTANCE.hasOverlayPermission(context);
    }
}
