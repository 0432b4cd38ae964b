/*
 * Pairs a nullable city string with a nullable type string.
 */
package com.alvaza.app.bean

data class PhoneInfo(
    val city: String?,
    val type: String?
)
