package app.permission2.vendor;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

// vivo FuntouchOS：权限状态存在 i管家的 ContentProvider 里，0 为允许
public class VivoPermissionHandler extends PermissionHandler {

    public VivoPermissionHandler(Context context) {
        super(context);
    }

    @Override
    public int getStatus(int op) {
        int state = -1;
        if (op == 100) {
            state = queryState(context, "start_bg_activity", "currentstate");
        } else if (op == 32) {
            state = queryState(context, "control_locked_screen_action", "currentstate");
        }
        return state != -1 ? state : super.getStatus(op);
    }

    public static int queryState(Context context, String table, String column) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/" + table);
        try (Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?",
                new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public Intent getIntent(int type) {
        switch (type) {
            case 1:
            case 32:
            case 100:
                return new Intent().setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                        .putExtra("packagename", context.getPackageName());
            case 3:
                return new Intent().setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            default:
                return super.getIntent(type);
        }
    }

    public static void jumpToSettings(Context context) {
        start(context, new VivoPermissionHandler(context).getIntent(1));
    }
}
