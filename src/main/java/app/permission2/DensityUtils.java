/*
 * Converts between dp and px using the display density, adding 0.5 before truncating to round; for
 * example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
package app.permission2;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(int dp) {
        return (int) ((((float) dp) * AppContextProvider.getInstance().getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        return (int) ((((float) px) / context.getResources().getDisplayMetrics().density) + 0.5);
    }
}
