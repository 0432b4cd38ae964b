package app.permission2;

import android.content.Context;

public class DensityUtils2 {

    public static int pxToDp(Context context, int i) {
        return (int) ((((float) i) / context.getResources().getDisplayMetrics().density) + 0.5);
    }
}
