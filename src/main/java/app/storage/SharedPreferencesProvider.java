package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

// 权限库统一的 SharedPreferences 入口
public class SharedPreferencesProvider {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
