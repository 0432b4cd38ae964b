package app.permission2.vendor;

import android.content.Context;
import android.content.Intent;

// OPPO ColorOS
public class OppoPermissionHandler extends PermissionHandler {

    public OppoPermissionHandler(Context context) {
        super(context);
    }

    @Override
    public Intent getIntent(int type) {
        switch (type) {
            case 1:
                return new Intent().setClassName("com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
            case 3:
                return new Intent().setClassName("com.coloros.safecenter",
                        "com.coloros.safecenter.startupapp.StartupAppListActivity");
            default:
                return super.getIntent(type);
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new OppoPermissionHandler(context).getIntent(1));
    }
}
