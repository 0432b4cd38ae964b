/*
 * Holds a nullable icon string, a link string and an integer on_off value.
 */
package com.alvaza.app.bean

data class IconIndex(
    val icon: String?,
    val link: String?,
    val on_off: Int?
)
