package app.util

import android.content.Context
import android.text.format.Formatter
import java.io.File

/** 缓存目录（内部 + 外部）的大小与清理 */
object CacheUtils {

    fun getCacheSize(context: Context?): String {
        context ?: return "0B"
        val size = cacheDirs(context).sumOf { sizeOf(it) }
        return Formatter.formatFileSize(context, size)
    }

    fun clearCache(context: Context?) {
        context ?: return
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
