package app.guide.core.permission.support;

import android.content.Context;

import app.permission2.PermissionConfig;
import app.storage.SharedPreferencesProvider;

// 应用写入 share_data 的属性（如 oaid），没有时为空串
public class PropertyStore {

    public static String get(String key) {
        Context context = PermissionConfig.getAppContext();
        if (context == null) {
            return "";
        }
        return SharedPreferencesProvider.getSharedPreferences(context, "share_data", Context.MODE_MULTI_PROCESS).getString(key, "");
    }
}
