/*
 * Pairs a non-null display name with an optional photo URI string.
 */
package com.alvaza.app.bean

data class ContactInfo(val displayName: String, val photoUri: String?)
