/*
 * Downloads a URL into the given file and returns its absolute path. It returns null for a null
 * URL, a non-200 response or any exception. Data is first streamed into a sibling .tmp file in 4
 * KB chunks, then renamed onto the target.
 */
package app.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader(private val file: File, private val url: String?) {
    fun download(): String? {
        if (url == null) return null
        var connection: HttpURLConnection? = null
        var fos: FileOutputStream? = null
        var ins: InputStream? = null
        return try {
            val realUrl = URL(url)
            connection = (realUrl.openConnection() as HttpURLConnection)
            connection.connectTimeout = 20000
            connection.readTimeout = 20000
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                var readLen: Int
                val total = connection.contentLength
                // An existing file is reused only if its size equals the reported content length.
                // When the server reports no length, contentLength is -1, so any existing file is
                // deleted and fetched again.
                if (file.exists() &&
                    total.toLong() == file.length()
                )
                    return file.absolutePath
                else if (file.exists()) { // 已存在但大小不对，删除后重新下载
                    file.delete()
                }
                // 先写临时文件，下完才改名：中断留下的半截文件不会被当成下好的文件
                val part = File(file.path + ".tmp")
                part.createNewFile()
                ins = connection.inputStream
                fos = FileOutputStream(part, false)
                val bytes = ByteArray(1024 * 4)
                // read returns -1 at end of stream, which ends the loop.
                while (ins.read(bytes).also { readLen = it } > 0) {
                    fos.write(bytes, 0, readLen)
                }
                // Closed before the rename so every byte is flushed to the part file; the finally
                // block closes it again.
                fos.close()
                part.renameTo(file)
                file.absolutePath
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            connection?.disconnect()
            try {
                ins?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
