package app.permission2;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(int i) {
        return (int) ((((float) i) * AppContextProvider.getInstance().getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int pxToDp(Context context, int i) {
        return (int) ((((float) i) / context.getResources().getDisplayMetrics().density) + 0.5);
    }
}
