/*
 * A named phone contact, usable as a ContactItem and Serializable, with mutable selection state,
 * ids and a lookup key.
 */
package com.alvaza.app.bean

import app.contact2.ContactItem
import java.io.Serializable

data class CallShowContact(
    val name: String,
    val phoneNum: String
) : ContactItem(), Serializable {

    var id: Int = 0
    var isSelected = false
    var contactId: Long = 0
    /**
     * Stays null until a call display is assigned.
     */
    var callShowBean: CallShowBean? = null
    var contactLookupKey: String = ""
}
