package app.permission2.prop;

import app.permission2.AppContextProvider;
import app.permission2.vendor.VivoPermissionHandler;

// vivo：i管家里本应用的悬浮窗已允许
public class VivoVersion {

    public static boolean isMatch() {
        return VivoPermissionHandler.queryState(AppContextProvider.getInstance().getContext(), "float_window_apps", "currentlmode") == 0;
    }
}
