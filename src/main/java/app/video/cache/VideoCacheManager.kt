/*
 * Gives each video URL two possible local copies, both named by the MD5 of the URL inside one
 * cache folder: a streaming cache kept by an HttpProxyCacheServer, and a whole-file download
 * stored with a down_ prefix. initialize must run first, because it creates the proxy server and
 * sets cacheFolder; before that, cacheFolder is empty and every path comes out relative. preload
 * and download fill the download copy, and getPlayUrl and getProxyUrl choose what to play.
 * registerListener and removeListener relay proxy cache progress to a CacheCallback, tracking one
 * proxy listener per URL.
 */
package app.video.cache

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import app.download.FileDownloader
import app.util.isNullOrEmpty
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMThreadPool
import com.danikula.videocache.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.Md5FileNameGenerator
import com.google.android.exoplayer2.util.Util
import java.io.File

class VideoCacheManager {
    private val tag = "CacheMgr"
    private val videoDir = "Video"
    private var cacheFolder = ""
    private val keyGenerator = Md5FileNameGenerator()
    private var proxyServer: HttpProxyCacheServer? = null
    private val listeners = mutableMapOf<String, CacheListener>()
    private var listener: CacheCallback? = null

    fun initialize(context: Context, userAgent: String) {
        proxyServer = createProxyServer(context)
        Util.getUserAgent(context, userAgent)
    }

    fun createProxyServer(context: Context): HttpProxyCacheServer {
        val dir = getCacheDir(context)
        cacheFolder = "${dir.absolutePath}/"
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(dir)
            .build()
    }

    /**
     * Returns true in every case, so the result means a copy exists or a download was queued, not
     * that the download worked.
     */
    fun preload(url: String): Boolean {
        val server = getProxyServer()
        if (null != server && server.isCached(url)) {
            return true
        }
        val downloadFile = File(getDownloadPath(url))
        if (downloadFile.exists()) {
            return true
        }
        // not cached yet: download it in the background
        val threadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)
        threadPool.run(object : Runnable {
            override fun run() {
                download(url)
            }
        })
        return true
    }

    fun download(url: String): Boolean {
        val file = File(getDownloadPath(url))
        // Succeeds only when the downloader returns non-null and the file on disk is non-empty.
        return if (FileDownloader(file, url).download() != null) {
            file.length() != 0L
        } else {
            false
        }
    }

    /**
     * Prefers the proxy's cached file; otherwise returns the download path even if nothing has
     * been downloaded there yet.
     */
    fun getPlayUrl(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        val file = File(cacheFolder + keyGenerator.generate(url))
        if (file.exists()) {
            return file.absolutePath
        }
        return getDownloadPath(url)
    }

    fun getProxyUrl(url: String): String? {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        return getProxyServer()?.getProxyUrl(url)
    }

    fun getDownloadPath(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        return cacheFolder + "down_" + keyGenerator.generate(url)
    }

    @SuppressLint("SdCardPath")
    fun getCacheDir(context: Context): File {
        // Tries the external Downloads folder, then the app cache directory, then a hard-coded
        // internal path, and in each case appends the Video subfolder.
        var dir: File? = if (Environment.MEDIA_MOUNTED == getExternalState()) {
            getDownloadDir(context)
        } else {
            null
        }

        if (dir == null) dir = context.cacheDir

        if (dir == null) dir = File("/data/data/" + context.packageName + "/cache/")

        return File(dir, videoDir)
    }

    fun getExternalState(): String {
        // An exception yields an empty state, which never equals MEDIA_MOUNTED, so getCacheDir
        // falls back to internal storage.
        return try {
            Environment.getExternalStorageState()
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        @Volatile
        private var instance: VideoCacheManager? = null

        @JvmStatic
        fun getCurrentInstance(): VideoCacheManager {
            if (instance == null) {
                synchronized(this) {
                    instance = VideoCacheManager()
                }
            }
            return instance!!
        }
    }

    fun getDownloadDir(context: Context): File? {
        // Null when external storage is unavailable or the folder cannot be created.
        val file: File = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return null
        if (!file.exists() && !file.mkdirs()) {
            return null
        }
        return file
    }

    fun getProxyServer(): HttpProxyCacheServer? {
        return proxyServer
    }

    fun registerListener(listener: CacheCallback, url: String) {
        // The field keeps only the latest callback, while the proxy listener below captures the
        // parameter itself, so each URL reports to the callback passed with it.
        this.listener = listener
        if (isNullOrEmpty(url)) {
            return
        }
        val cacheListener: CacheListener = object : CacheListener {
            var done = false
            override fun onCacheAvailable(file: File?, cacheUrl: String?, percentsAvailable: Int) {
                Log.d(tag, "onCacheAvailable:  $cacheUrl  $percentsAvailable")
                // At 100 percent the callback fires once, and only after the proxy confirms the
                // whole file is cached; done stops repeats. Lower percentages report incomplete on
                // every update.
                if (percentsAvailable >= 100) {
                    if (getProxyServer()?.isCached(url) == false) {
                        return
                    }
                    if (done) {
                        return
                    }
                    listener.onCacheComplete(url, file?.absolutePath ?: "")
                    done = true
                } else {
                    listener.onCacheIncomplete()
                }
            }

        }
        Log.d(tag, "getProxyUrl: $cacheListener     $url")
        getProxyServer()?.registerCacheListener(cacheListener, url)
        listeners[url] = cacheListener
    }

    fun removeListener(url: String) {
        listener = null
        // Unregistering the stored proxy listener is what stops callbacks for this URL, since that
        // listener holds its own callback reference.
        val cacheListener = listeners.remove(url)
        if (isNullOrEmpty(cacheListener)) {
            return
        }
        Log.d(tag, "removeCacheListener:   " + url)
        getProxyServer()?.unregisterCacheListener(cacheListener)
        Log.d(tag, "removeCacheListener: remove finish")
    }

    interface CacheCallback {
        fun onCacheIncomplete()
        fun onCacheComplete(url: String, path: String)
    }
}
