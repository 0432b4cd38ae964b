/*
 * Describes a call display by name and path, with soundType taking one SOUND_OF_* value.
 */
package com.alvaza.app.bean

const val SOUND_OF_RINGTONE = 0
const val SOUND_OF_VIDEO = 1
const val SOUND_OF_NONE = 2

data class CallShowBean(
    val callShowName: String,
    val callShowPath: String,
    val soundType: Int
)
