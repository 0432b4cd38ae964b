/*
 * Passes each get and set straight to UtilsMMkv under fixed keys, so the object caches nothing;
 * keys that were never written read as page type 1 and not muted.
 */
package app.main.task

import cm.lib.utils.UtilsMMkv

class SettingStoreImpl : SettingStore {
    private val pageTypeKey = "page_type"
    private val muteKey = "is_mute"
    override var pageType: Int
        get() = UtilsMMkv.getInt(pageTypeKey, 1)
        set(value) {
            UtilsMMkv.putInt(pageTypeKey, value)
        }
    override var isMuted: Boolean
        get() = UtilsMMkv.getBoolean(muteKey, false)
        set(value) {
            UtilsMMkv.putBoolean(muteKey, value)
        }
}
