package app.permission2.vendor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

// 小米 MIUI
public class XiaomiPermissionHandler extends PermissionHandler {

    public XiaomiPermissionHandler(Context context) {
        super(context);
    }

    // MIUI 自定义 AppOps：10021 后台弹出界面，10020 锁屏显示
    @Override
    public int getStatus(int op) {
        int miuiOp = op == 100 ? 10021 : op == 32 ? 10020 : -1;
        if (miuiOp != -1) {
            int mode = checkOp(context, miuiOp);
            if (mode != -1) {
                return mode == AppOpsManager.MODE_ALLOWED ? 0 : 1;
            }
        }
        return super.getStatus(op);
    }

    @Override
    public Intent getIntent(int type) {
        switch (type) {
            case 1:
            case 32:
            case 100:
                return new Intent("miui.intent.action.APP_PERM_EDITOR")
                        .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        .putExtra("extra_pkgname", context.getPackageName());
            case 3:
                return new Intent().setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity");
            default:
                return super.getIntent(type);
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new XiaomiPermissionHandler(context).getIntent(1));
    }
}
