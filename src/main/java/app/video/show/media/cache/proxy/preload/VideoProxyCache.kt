package app.video.show.media.cache.proxy.preload

import android.content.Context
import android.util.Log
import app.video.cache.VideoCacheManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 视频预加载：经本地缓存代理先读取视频开头一段，滑到该视频时可直接从缓存播放。
 */
class VideoProxyCache private constructor(private val context: Context) {

    private val executor = Executors.newSingleThreadExecutor()
    private val tasks = ConcurrentHashMap<String, Future<*>>()

    fun prepare(url: String?, position: Int) {
        if (url.isNullOrEmpty() || tasks[url]?.isDone == false) return
        val cacheManager = VideoCacheManager.getCurrentInstance()
        if (cacheManager.getProxyServer() == null) {
            cacheManager.initialize(context, context.packageName)
        }
        val server = cacheManager.getProxyServer() ?: return
        if (server.isCached(url)) return
        Log.d(TAG, "prepare: $position $url")
        tasks[url] = executor.submit {
            try {
                preload(server.getProxyUrl(url))
            } finally {
                tasks.remove(url)
            }
        }
    }

    fun cancel(url: String?) {
        if (url.isNullOrEmpty()) return
        tasks.remove(url)?.cancel(true)
    }

    private fun preload(proxyUrl: String) {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(proxyUrl).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.inputStream.use { input ->
                val buffer = ByteArray(8 * 1024)
                var total = 0
                while (total < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted) {
                    val read = input.read(buffer)
                    if (read <= 0) break
                    total += read
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "preload stopped: $e")
        } finally {
            connection?.disconnect()
        }
    }

    companion object {
        private const val TAG = "VideoProxyCache"
        private const val PRELOAD_LENGTH = 512 * 1024

        @Volatile
        private var instance: VideoProxyCache? = null

        fun get(context: Context): VideoProxyCache {
            return instance ?: synchronized(this) {
                instance ?: VideoProxyCache(context.applicationContext).also { instance = it }
            }
        }
    }
}
