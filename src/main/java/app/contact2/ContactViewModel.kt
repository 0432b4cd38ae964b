/*
 * Builds the grouped contact list for display. loadContacts reads the phone contacts on the IO
 * dispatcher and puts a LetterHeader entry before each run of contacts that share a letter. It
 * then publishes the finished list through the contacts LiveData from the view model's main scope,
 * so observers get one complete list per call rather than piecemeal updates.
 */
package app.contact2

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kit.contact.book.ContactReader
import app.kit.contact.book.LetterHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactViewModel : ViewModel() {
    
    val contacts = MutableLiveData<List<ContactItem>>()
    
    fun loadContacts(context: Context) {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                var letter: String
                val phoneContacts = ContactReader.read(context, 1).toList()
                val items: MutableList<ContactItem> = ArrayList()
                for (contact in phoneContacts) {
                    letter = contact.letter
                    // 首字母变化时插入字母标题项
                    if (items.size == 0) {
                        val header: ContactItem = LetterHeader()
                        header.letter = contact.letter
                        items.add(header)
                    } else if (!TextUtils.equals(letter, items[items.size - 1].letter)) {
                        val header: ContactItem = LetterHeader()
                        header.letter = contact.letter
                        items.add(header)
                    }
                    items.add(contact)
                }
                items
            }
            // Set after withContext returns, back on the main dispatcher, where LiveData.value may
            // be assigned.
            contacts.value = items
        }
    }
}
