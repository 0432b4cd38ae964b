package cm.logic.utils;

import cm.lib.utils.UtilsEncrypt;

public class MD5Utils {

    /** 32 位小写 MD5 */
    public static String strToMd5By32(String text) {
        return UtilsEncrypt.encryptByMD5(text);
    }
}
