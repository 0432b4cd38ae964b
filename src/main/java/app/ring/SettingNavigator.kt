package app.ring

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.Fragment
import cm.lib.utils.UtilsNetwork
import com.alvaza.app.bean.CallShowContact
import java.io.File

/**
 * 系统铃声设置：默认来电铃声、联系人铃声，以及“修改系统设置”权限页。
 */
object SettingNavigator {
    private const val TAG = "SettingNavigator"

    // 设为默认来电铃声，需要“修改系统设置”权限
    fun setRingtone(context: Context, path: String?): Boolean {
        if (!canWrite(context)) return false
        val uri = insertRingtone(context, path) ?: return false
        return try {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            true
        } catch (e: Exception) {
            Log.e(TAG, "setRingtone: $e")
            false
        }
    }

    // 设为指定联系人的铃声
    fun setContactRingtone(context: Context, path: String?, contact: CallShowContact): Boolean {
        val uri = insertRingtone(context, path) ?: return false
        return try {
            val values = ContentValues()
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString())
            context.contentResolver.update(
                ContactsContract.Contacts.CONTENT_URI, values,
                ContactsContract.Contacts._ID + "=?", arrayOf(contact.contactId.toString())
            ) > 0
        } catch (e: Exception) {
            Log.e(TAG, "setContactRingtone: $e")
            false
        }
    }

    // 已下载到本地的视频/音频文件设为来电铃声
    fun tryOpen(context: Context, url: String): Boolean = setRingtone(context, url)

    fun isNetworkAvailable(context: Context): Boolean = UtilsNetwork.isConnect(context)

    // 打开“修改系统设置”权限页
    fun openPermissionSetting(fragment: Fragment, requestCode: Int) {
        val context = fragment.context ?: return
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            fragment.startActivityForResult(Intent(Settings.ACTION_SETTINGS), requestCode)
        }
    }

    fun canWrite(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)

    // 把文件登记到媒体库的铃声里，返回其 uri
    private fun insertRingtone(context: Context, path: String?): Uri? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.exists()) return null
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (file.extension == "mp4") "audio/mp4" else "audio/aac")
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
        }
        val resolver = context.contentResolver
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                uri
            } else {
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath) ?: return null
                resolver.delete(contentUri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
                resolver.insert(contentUri, values)
            }
        } catch (e: Exception) {
            Log.e(TAG, "insertRingtone: $e")
            null
        }
    }
}
