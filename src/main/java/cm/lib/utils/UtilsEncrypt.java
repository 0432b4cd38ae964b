package cm.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class UtilsEncrypt {

    /**
     * 32 位小写 MD5，出错返回空串
     */
    public static String encryptByMD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
