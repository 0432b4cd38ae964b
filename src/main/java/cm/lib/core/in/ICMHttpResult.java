package cm.lib.core.in;

/**
 * HTTP 结果
 */
public interface ICMHttpResult {
    /** 响应码为 2xx */
    boolean isSuccess();

    int getResponseCode();

    byte[] getBuffer();

    String getException();
}
