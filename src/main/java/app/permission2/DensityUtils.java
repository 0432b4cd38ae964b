package app.permission2;

public class DensityUtils {

    public static int dpToPx(int i) {
        return (int) ((((float) i) * AppContextProvider.getInstance().getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
