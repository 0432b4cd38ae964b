/*
 * Manager contract exposing two read-write settings: an integer page type and a mute flag.
 */
package app.main.task

import cm.lib.core.`in`.ICMMgr

interface SettingStore : ICMMgr {
    companion object Holder
    var pageType: Int
    var isMuted: Boolean
}
