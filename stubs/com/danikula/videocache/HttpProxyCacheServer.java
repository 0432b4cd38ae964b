// Stand-in for com.danikula:videocache (AndroidVideoCache, not served anywhere): a local proxy on 127.0.0.1 that
// downloads a video into the cache directory while serving it, and resumes a partly cached file on the next request.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";

    private final File cacheRoot;
    private final Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> downloading = ConcurrentHashMap.newKeySet();
    private final ExecutorService clients = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ServerSocket serverSocket;
    private final int port;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        Thread acceptThread = new Thread(this::acceptLoop, "videocache-proxy");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** A file uri once the video is fully cached, otherwise the address of the local proxy. */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            return Uri.fromFile(cacheFile).toString();
        }
        try {
            return "http://" + PROXY_HOST + ":" + port + "/" + URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        list.add(cacheListener);
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            notifyProgress(url, cacheFile, 100);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(cacheListener);
        }
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void notifyProgress(String url, File file, int percents) {
        List<CacheListener> list = listeners.get(url);
        if (list == null || list.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percents);
            }
        });
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                clients.submit(() -> serve(socket));
            } catch (IOException e) {
                Log.e(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("range:")) {
                    String range = line.substring(line.indexOf('=') + 1).trim();
                    offset = Long.parseLong(range.substring(0, range.indexOf('-')));
                }
            }
            String path = requestLine.split(" ")[1];
            String url = URLDecoder.decode(path.substring(1), "utf-8");
            OutputStream out = client.getOutputStream();
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                serveFile(out, url, cacheFile, offset);
            } else if (downloading.add(url)) {
                try {
                    downloadAndServe(out, url, cacheFile, offset);
                } finally {
                    downloading.remove(url);
                }
            } else {
                relay(out, url, offset);
            }
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "client closed: " + e);
        }
    }

    private void writeHeaders(OutputStream out, String url, long offset, long total) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        String mime = URLConnection.guessContentTypeFromName(Uri.parse(url).getLastPathSegment());
        headers.append("Content-Type: ").append(mime != null ? mime : "video/mp4").append("\r\n");
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(OutputStream out, String url, File file, long offset) throws IOException {
        writeHeaders(out, url, offset, file.length());
        try (InputStream in = new FileInputStream(file)) {
            in.skip(offset);
            copy(in, out);
        }
    }

    // 未缓存部分边下载边写入 .download 文件，下载完成后改名为缓存文件
    private void downloadAndServe(OutputStream out, String url, File cacheFile, long offset) throws IOException {
        File partFile = new File(cacheFile.getPath() + ".download");
        long cached = partFile.length();
        if (offset > cached) {
            relay(out, url, offset);
            return;
        }
        HttpURLConnection connection = open(url, cached);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                cached = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : cached + length;
            writeHeaders(out, url, offset, total);
            if (cached > offset) {
                try (RandomAccessFile part = new RandomAccessFile(partFile, "r")) {
                    part.seek(offset);
                    byte[] buffer = new byte[8192];
                    long left = cached - offset;
                    int read;
                    while (left > 0 && (read = part.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
            }
            long written = cached;
            int percents = -1;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream part = new FileOutputStream(partFile, cached > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    part.write(buffer, 0, read);
                    written += read;
                    if (total > 0 && Math.min(99, written * 100 / total) != percents) {
                        percents = (int) Math.min(99, written * 100 / total);
                        notifyProgress(url, partFile, percents);
                    }
                    out.write(buffer, 0, read);
                }
            }
            if ((total < 0 || written == total) && partFile.renameTo(cacheFile)) {
                notifyProgress(url, cacheFile, 100);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void relay(OutputStream out, String url, long offset) throws IOException {
        HttpURLConnection connection = open(url, offset);
        try {
            long length = connection.getContentLengthLong();
            boolean partial = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            writeHeaders(out, url, partial ? offset : 0, length < 0 ? -1 : (partial ? offset : 0) + length);
            try (InputStream in = connection.getInputStream()) {
                copy(in, out);
            }
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        return connection;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
