package cm.lib.core.in;

import java.util.Map;

/**
 * HTTP 异步回调（主线程）
 */
public abstract class ICMHttpListener {
    public void onRequestToBufferByPostAsyncComplete(String url, Map<String, String> params, Object tag, ICMHttpResult result) {
    }
}
