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
            val sets = withContext(Dispatchers.IO) {
                var letter: String
                val tmpDatas = ContactReader.read(context, 1).toList()
                val sets: MutableList<ContactItem> = ArrayList()
                for (abcBean in tmpDatas) {
                    letter = abcBean.letter
                    // 首字母变化时插入字母标题项
                    if (sets.size == 0) {
                        val contact: ContactItem = LetterHeader()
                        contact.letter = abcBean.letter
                        sets.add(contact)
                    } else if (!TextUtils.equals(letter, (sets[sets.size - 1] as ContactItem).letter)) {
                        val contact: ContactItem = LetterHeader()
                        contact.letter = abcBean.letter
                        sets.add(contact)
                    }
                    sets.add(abcBean)
                }
                sets
            }
            contacts.value = sets
        }
    }
}
