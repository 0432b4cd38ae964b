/*
 * Builds the list entry for making this app the default dialer. The entry exists only when the
 * system can resolve the change-default-dialer intent, which also needs API 23 or later. Its flag
 * shows whether this package is already the default dialer.
 */
package dialer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.torrinor.rommattch2.R;

import model.PermissionItem;
import app.permission2.PermissionConfig;

public class DialerHelper {

    /**
     * 创建设为默认拨号应用的 Intent，低于 M 时返回 null。
     */
    public static Intent createDialerIntent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    context.getPackageName());
            return intent;
        }
        return null;
    }

    /**
     * Returns null when no activity handles the dialer intent. The flag is 1 when this app is
     * already the default and 0 otherwise, not the 3 used for pending items elsewhere.
     */
    public static PermissionItem createDialerItem() {
        Context context = PermissionConfig.getAppContext();
        if (!canResolveDialerIntent(context)) {
            return null;
        }
        PermissionItem item = new PermissionItem();
        item.setType(1000);// 来电界面类型
        item.setFlag(isDefaultDialer(context) ? 1 : 0);
        item.setIcon(R.mipmap.icon_authority_tihuan);// 权限图标
        item.setName("替换来电界面");// 权限名称
        return item;
    }

    public static boolean canResolveDialerIntent(Context context) {
        Intent intent = createDialerIntent(context);
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Stays false below API 23, when TelecomManager is unavailable, or when no default dialer is
     * set. Otherwise it compares the package names.
     */
    public static boolean isDefaultDialer(Context context) {
        boolean isDefaultDialer = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager manager = ContextCompat.getSystemService(context, TelecomManager.class);
            if (manager != null && manager.getDefaultDialerPackage() != null) {
                isDefaultDialer = context.getPackageName().equals(manager.getDefaultDialerPackage());
            }
        }
        return isDefaultDialer;
    }
}
