package cm.logic.utils;

import android.content.Context;

import cm.lib.utils.UtilsSize;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return UtilsSize.dpToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
