/*
 * Contract for the call-show store: a guide flag, a contact-dialog counter, lookup by phone number
 * or of the default, and saving a call show as the default or for chosen contacts. It also takes
 * CallShowObserver registrations.
 */
package app.callshow.manager

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CallShowBean
import com.alvaza.app.bean.CallShowContact

interface CallShowManager : ICMMgr, ICMObserver<CallShowObserver> {
    fun setGuideShown(isShown: Boolean)

    fun isGuideShown(): Boolean

    fun takeContactDialogShowCount(): Int

    fun getCallShowByPhone(phoneNumber: String): CallShowBean?

    fun getDefaultCallShow(): CallShowBean?

    fun saveCallShow(
        isSetting: Boolean,
        isOnlyVideo: Boolean,
        contacts: List<CallShowContact>?,
        callShowName: String,
        callShowPath: String
    )
}
