/*
 * Builds the pieces of an ExoPlayer caching data source lazily, keeps them in companion fields and
 * hands back the same objects on later calls. getDataSourceFactory chains them: an HTTP factory
 * with a fixed user agent, wrapped by DefaultDataSourceFactory, then by a CacheDataSource factory.
 * That factory reads from a SimpleCache stored in a downloads folder, and the cache keeps its
 * index through an ExoDatabaseProvider.
 */
package app.video.cache

import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class ExoPlayerCache {
    companion object {
        private var upstreamFactory:DataSource.Factory? = null
        private var cache:Cache? = null
        private var httpFactory: HttpDataSource.Factory? = null
        private var cacheDir: File? = null
        private var databaseProvider:DatabaseProvider? = null
        private val userAgent = "ExoPlayer/2.13.3 (Linux; Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.13.3"

        /**
         * Returns null only if one of the nullable helpers yields null; once the factory is built
         * it is reused, and any context passed later is ignored.
         */
        fun getDataSourceFactory(context: Context): DataSource.Factory? {
            if (upstreamFactory == null) {
                val datasourceFactory = getHttpFactory(context.applicationContext)?.let {
                    DefaultDataSourceFactory(context, it)
                }
                upstreamFactory = datasourceFactory?.let { factory ->
                    getCache(context.applicationContext)?.let { cache ->
                        createCacheFactory(factory, cache)
                    }
                }
            }
            return upstreamFactory
        }

        /**
         * A null sink factory makes the data source read from the cache without writing to it, and
         * FLAG_IGNORE_CACHE_ON_ERROR sends reads to the upstream source once a cache read fails.
         */
        fun createCacheFactory(
            upstreamFactory: DataSource.Factory,
            cache: Cache
        ) = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        @Synchronized
        fun getDatabaseProvider(context: Context): DatabaseProvider? {
            if (null == databaseProvider) {
                databaseProvider = ExoDatabaseProvider(context)
            }
            return databaseProvider
        }

        @Synchronized
        fun getCache(context: Context): Cache? {
            // SimpleCache locks its folder, so a second instance on the same folder would fail;
            // keeping one instance avoids that. NoOpCacheEvictor never deletes entries, so the
            // folder grows without bound.
            if (cache == null) {
                val cacheFile = File(getCacheDir(context), "downloads")
                cache = getDatabaseProvider(context)?.let {
                    SimpleCache(cacheFile, NoOpCacheEvictor(), it)
                }
            }
            return cache
        }

        @Synchronized
        fun getCacheDir(context: Context): File? {
            if (null == cacheDir) {
                // getExternalFilesDir returns null when shared storage is unavailable, hence the
                // fallback to internal files.
                cacheDir = context.getExternalFilesDir(null)
                if (cacheDir == null) {
                    cacheDir = context.filesDir
                }
            }
            return cacheDir
        }

        @Synchronized
        fun getHttpFactory(context: Context): HttpDataSource.Factory? {
            if (null == httpFactory) {
                httpFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            }
            return httpFactory
        }
    }
}
