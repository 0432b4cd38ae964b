package cm.lib.utils;

import cm.lib.CMLibFactory;

/**
 * 安装类型：1 新安装首次启动，2 升级后首次启动，0 普通启动（本进程内结果不变）
 */
public class UtilsInstall {

    private static final String KEY_INSTALL_VERSION = "install_version_code";
    private static int sInstallType = -1;

    public static synchronized int getInstallType() {
        if (sInstallType < 0) {
            int versionCode = UtilsApp.getMyAppVersionCode(CMLibFactory.getApplication());
            int lastVersion = UtilsMMkv.getInt(KEY_INSTALL_VERSION, -1);
            if (lastVersion < 0) {
                sInstallType = 1;
            } else if (lastVersion != versionCode) {
                sInstallType = 2;
            } else {
                sInstallType = 0;
            }
            UtilsMMkv.putInt(KEY_INSTALL_VERSION, versionCode);
        }
        return sInstallType;
    }
}
