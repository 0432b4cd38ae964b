package app.permission2;

// 按请求码检查对应权限是否已开启
public class RomPermissionManager implements PermissionMonitor {

    public boolean checkPermission(int requestCode) {
        return PermissionChecker.checkPermissionState(AppContextProvider.getInstance().getContext(), requestCode, 2) == 3;
    }
}
