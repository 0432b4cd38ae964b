/*
 * Declares saving a nullable contact list and looking up one contact by string key.
 */
package app.contact

import com.alvaza.app.bean.CallShowContact

/**
 * 来电秀联系人的保存与查询。
 */
interface ContactRepository {
    fun setContacts(contacts: List<CallShowContact>?)
    fun getContact(key: String): CallShowContact?
}
