package app.kit.contact.book

import android.content.Context
import android.icu.text.Transliterator
import android.os.Build
import android.provider.ContactsContract
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.global.AppDataBase

/**
 * 读取手机通讯录：每个号码一项，按姓名首字母排序，并带上已为该号码设置的来电秀。
 */
object ContactReader {

    private val hanToLatin by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Transliterator.getInstance("Han-Latin; Latin-ASCII") else null
    }

    // hasPhoneNumber: 1 只读有号码的联系人
    fun read(context: Context, hasPhoneNumber: Int): List<CallShowContact> {
        val result = mutableListOf<CallShowContact>()
        val phones = mutableSetOf<String>()
        val dao = AppDataBase.getInstance().callDao
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=?",
            arrayOf(hasPhoneNumber.toString()),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(3)?.replace(" ", "")?.replace("-", "")?.trim()
                if (number.isNullOrEmpty() || !phones.add(number)) continue
                val name = cursor.getString(2) ?: number
                val contact = CallShowContact(name, number)
                contact.contactId = cursor.getLong(0)
                contact.contactLookupKey = cursor.getString(1) ?: ""
                contact.letter = letterOf(name)
                contact.callShowBean = dao.getContact(number)?.callShowBean
                result.add(contact)
            }
        }
        result.sortWith(compareBy<CallShowContact> { it.letter == "#" }.thenBy { it.letter }.thenBy { it.name })
        return result
    }

    // 姓名首字母，汉字取拼音首字母，其他归到 #
    private fun letterOf(name: String): String {
        val first = name.trim().firstOrNull() ?: return "#"
        val latin = if (Character.UnicodeScript.of(first.code) == Character.UnicodeScript.HAN) {
            hanToLatin?.transliterate(first.toString()) ?: ""
        } else {
            first.toString()
        }
        val letter = latin.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (letter in 'A'..'Z') letter.toString() else "#"
    }
}
