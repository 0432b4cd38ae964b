package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import cm.lib.core.in.ICMHttp;
import cm.lib.core.in.ICMHttpListener;
import cm.lib.core.in.ICMHttpResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpURLConnection 实现：POST 表单
 */
public class CMHttp implements ICMHttp {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    @Override
    public void requestToBufferByPostAsync(String url, Map<String, String> params, Map<String, String> headers, Object tag, ICMHttpListener listener) {
        String data = encodeParams(params);
        sExecutor.execute(() -> {
            ICMHttpResult result = requestToBufferByPostSync(url, data, headers);
            if (listener != null) {
                sHandler.post(() -> listener.onRequestToBufferByPostAsyncComplete(url, params, tag, result));
            }
        });
    }

    @Override
    public ICMHttpResult requestToBufferByPostSync(String url, String data, Map<String, String> headers) {
        Result result = new Result();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            }
            result.mResponseCode = connection.getResponseCode();
            InputStream in = result.mResponseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream input = in) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[4096];
                    int n;
                    while ((n = input.read(bytes)) > 0) {
                        buffer.write(bytes, 0, n);
                    }
                    result.mBuffer = buffer.toByteArray();
                }
            }
            if (result.mResponseCode >= 400) {
                result.mException = "http code " + result.mResponseCode;
            }
        } catch (Exception e) {
            result.mException = e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    private static String encodeParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    static class Result implements ICMHttpResult {
        int mResponseCode;
        byte[] mBuffer;
        String mException;

        @Override
        public boolean isSuccess() {
            return mResponseCode >= 200 && mResponseCode < 300;
        }

        @Override
        public int getResponseCode() {
            return mResponseCode;
        }

        @Override
        public byte[] getBuffer() {
            return mBuffer;
        }

        @Override
        public String getException() {
            return mException;
        }
    }
}
