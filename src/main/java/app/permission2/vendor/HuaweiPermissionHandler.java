package app.permission2.vendor;

import android.content.Context;
import android.content.Intent;

// 华为 EMUI
public class HuaweiPermissionHandler extends PermissionHandler {

    public HuaweiPermissionHandler(Context context) {
        super(context);
    }

    @Override
    public Intent getIntent(int type) {
        switch (type) {
            case 1:
                return new Intent().setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
            case 3:
                return new Intent().setClassName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            default:
                return super.getIntent(type);
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new HuaweiPermissionHandler(context).getIntent(1));
    }
}
