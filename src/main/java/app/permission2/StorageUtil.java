package app.permission2;

import android.Manifest;
import android.content.Context;

import cm.lib.utils.UtilsStorage;

public class StorageUtil {

    // 外置存储根目录：放在这里的规则文件优先于 assets
    public static String getStorageDir() {
        return UtilsStorage.getExternalStorageDirectory();
    }

    public static boolean canAccessStorage(Context context) {
        return PermissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
    }

    // 无障碍自动修复进行中
    public static boolean isRepairing(Context context) {
        return RepairState.getStage() == 1 && AccessibilityServiceHolder.getInstance().getService() != null;
    }
}
