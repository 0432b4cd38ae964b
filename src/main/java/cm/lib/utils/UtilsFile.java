package cm.lib.utils;

import android.text.TextUtils;

import java.io.File;

public class UtilsFile {

    public static boolean isExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 创建目录 root + subDir
     */
    public static boolean createDirectory(String root, String subDir) {
        File dir = new File(root + subDir);
        return dir.exists() || dir.mkdirs();
    }
}
