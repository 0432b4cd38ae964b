package cm.lib.core.in;

import java.util.Map;

/**
 * HTTP 请求
 */
public interface ICMHttp extends ICMObj {
    /**
     * 异步 POST 表单，结果在主线程回调
     */
    void requestToBufferByPostAsync(String url, Map<String, String> params, Map<String, String> headers, Object tag, ICMHttpListener listener);

    /**
     * 同步 POST，data 为已编码的请求体
     */
    ICMHttpResult requestToBufferByPostSync(String url, String data, Map<String, String> headers);
}
