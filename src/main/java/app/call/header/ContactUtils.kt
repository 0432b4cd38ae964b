/*
 * Finds the system contact whose stored number equals the given string once dashes and spaces are
 * removed, and returns that contact's display name and photo URI. A null context, a null resolver,
 * no match or any exception gives null.
 */
package app.call.header

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.alvaza.app.bean.ContactInfo

/**
 * 按电话号码查询系统联系人，未找到或出错时返回 null
 */
fun lookupContact(context: Context?, phone: String?): ContactInfo? {
    if (context == null) return null
    try {
        val contentResolver = context.contentResolver ?: return null
        // 查询时同时获取 PHOTO_URI 与 DISPLAY_NAME（注意大小写以 ContactsContract 定义为准）
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        // Passing no selection reads every phone row, and the number is compared in the loop
        // below. The cost therefore grows with the size of the contact book.
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        cursor?.use {
            while (it.moveToNext()) {
                val numIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (numIndex < 0) continue
                // Only dashes and spaces are stripped, so "123-4567" matches "1234567".
                // Parentheses or a leading plus stay in the number and must appear in phone
                // exactly.
                val contactNumber = it.getString(numIndex)?.replace("-", "")?.replace(" ", "")
                // The first matching row is returned, and any later duplicates are ignored.
                if (phone == contactNumber) {
                    val displayName =
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            ?: contactNumber.orEmpty()
                    val photoUri =
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                    return ContactInfo(
                        displayName = displayName,
                        photoUri = photoUri
                    )
                }
            }
        }
        return null

    } catch (e: Exception) {
        // A failure such as a SecurityException when contacts permission is missing is
        // indistinguishable from "not found".
        return null
    }
}
