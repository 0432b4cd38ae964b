/*
 * Stores the default call show in MMKV key-value storage and per-contact call shows in the app
 * database. The default is kept as three keys (name, path and sound type); saveCallShow writes
 * them together and getDefaultCallShow reads them back. getCallShowByPhone falls back to that
 * default when no stored contact matches. Saving also sets a ringtone through SettingNavigator
 * when isOnlyVideo is true. A new default is announced to registered CallShowObserver instances
 * with both the previous name and the new one.
 */
package app.callshow.manager

import android.app.Application
import app.main.AppFactory
import app.ring.SettingNavigator
import cm.lib.core.im.CMObserver
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.CallShowBean
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.global.AppDataBase

class CallShowManagerImpl : CMObserver<CallShowObserver>(), CallShowManager {
    override fun setGuideShown(isShown: Boolean) {
        UtilsMMkv.putBoolean("key_has_guide_call_show", isShown)
    }

    override fun isGuideShown(): Boolean {
        return UtilsMMkv.getBoolean("key_has_guide_call_show", false)
    }

    /**
     * Returns the stored count and stores that count plus one, starting at 1: the first call
     * returns 1 and leaves 2, and the next call returns 2.
     */
    override fun takeContactDialogShowCount(): Int {
        val count = UtilsMMkv.getInt("contact_dialog_show_count", 1)
        UtilsMMkv.putInt("contact_dialog_show_count", count + 1)
        return count
    }

    override fun getCallShowByPhone(phoneNumber: String): CallShowBean? {
        // Spaces inside the number are removed before lookup, so "138 0000 0000" is searched as
        // "13800000000"; surrounding whitespace is trimmed too.
        val num = phoneNumber.replace(" ", "").trim()
        val contact = findContactByPhone(num)
        // Falls back to the default both when no contact matches and when the matching contact has
        // no call show; the result is null only if neither is available.
        return contact?.callShowBean ?: getDefaultCallShow()
    }

    fun findContactByPhone(phoneNum: String): CallShowContact? {
        return AppDataBase.getInstance().callDao.getContact(phoneNum)
    }

    override fun saveCallShow(
        isSetting: Boolean,
        isOnlyVideo: Boolean,
        contacts: List<CallShowContact>?,
        callShowName: String,
        callShowPath: String
    ) {
        // One bean is built and assigned to every contact in the list; isOnlyVideo becomes sound
        // type 1, otherwise 0.
        val callShow = CallShowBean(callShowName, callShowPath, if (isOnlyVideo) 1 else 0)
        val context: Application = AppFactory.getApp()
        if (isSetting) {
            // The previous name is read before it is overwritten so observers get both old and new
            // names; it is null when no default was saved before.
            val oldDefault = UtilsMMkv.getString(KEY_DEFAULT_CALL_SHOW_NAME, null)
            UtilsMMkv.putString(KEY_DEFAULT_CALL_SHOW_NAME, callShowName)
            UtilsMMkv.putString(KEY_DEFAULT_CALL_SHOW_PATH, callShowPath)
            UtilsMMkv.putInt(KEY_DEFAULT_CALL_SHOW_SOUND_TYPE, if (isOnlyVideo) 1 else 0)
            if (isOnlyVideo) {
                SettingNavigator.setRingtone(context, callShowPath)
            }
            postNotifyListener { callShowObserver: CallShowObserver ->
                callShowObserver.onDefaultCallShowChanged(
                    oldDefault,
                    callShowName
                )
            }
        } else {
            contacts?.let {
                for (contact in contacts) {
                    contact.callShowBean = callShow
                    if (isOnlyVideo) {
                        SettingNavigator.setContactRingtone(context, callShowPath, contact)
                    }
                }
                // The lock is this manager instance, so two saveCallShow calls on it cannot run
                // this block at the same time.
                synchronized(this) {
                    val dataBase = AppDataBase.getInstance()
                    dataBase.execute {
                        // 已设置过的号码沿用原来那一行的 id，替换而不是再插一行
                        contacts.forEach { contact -> dataBase.callDao.getContact(contact.phoneNum)?.let { contact.id = it.id } }
                        dataBase.callDao.setContacts(contacts)
                    }
                }
            }
        }
    }

    override fun getDefaultCallShow(): CallShowBean? {
        // With no stored path, no default has been saved and null is returned; name and sound type
        // use fallbacks when their keys are missing.
        val path = UtilsMMkv.getString(KEY_DEFAULT_CALL_SHOW_PATH, null) ?: return null
        val name = UtilsMMkv.getString(KEY_DEFAULT_CALL_SHOW_NAME, "")
        return CallShowBean(name, path, UtilsMMkv.getInt(KEY_DEFAULT_CALL_SHOW_SOUND_TYPE, 0))
    }

    companion object {
        private const val KEY_DEFAULT_CALL_SHOW_NAME = "default_call_show_name"
        private const val KEY_DEFAULT_CALL_SHOW_PATH = "default_call_show_path"
        private const val KEY_DEFAULT_CALL_SHOW_SOUND_TYPE = "default_call_show_sound_type"
    }
}
