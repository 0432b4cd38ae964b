package cm.lib.utils;

import android.os.Environment;

public class UtilsStorage {

    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
