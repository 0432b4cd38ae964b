package app.permission2.vendor;

import android.content.Context;
import android.content.Intent;

// 魅族 Flyme
public class MeizuPermissionHandler extends PermissionHandler {

    public MeizuPermissionHandler(Context context) {
        super(context);
    }

    @Override
    public Intent getIntent(int type) {
        switch (type) {
            case 1:
            case 3:
                return new Intent("com.meizu.safe.security.SHOW_APPSEC")
                        .setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                        .putExtra("packageName", context.getPackageName());
            default:
                return super.getIntent(type);
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new MeizuPermissionHandler(context).getIntent(1));
    }
}
