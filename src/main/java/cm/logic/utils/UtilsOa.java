package cm.logic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * OAID：没有 MSA SDK，首次生成一个随机 ID 保存在本地
 */
public class UtilsOa {

    private static String sOaid = "";

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cm_oa", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", "");
        if (oaid.isEmpty()) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        sOaid = oaid;
    }

    public static String getOaid() {
        return sOaid;
    }
}
