/*
 * Call-show change callbacks with empty default bodies, so implementers override only the ones
 * they use.
 */
package app.callshow.manager

import com.alvaza.app.bean.CallShowContact

interface CallShowObserver {
    fun onRefresh() {}

    fun onContactsChanged(contacts: List<CallShowContact>?) {}

    fun onDefaultCallShowChanged(oldName: String?, newName: String) {}
}
