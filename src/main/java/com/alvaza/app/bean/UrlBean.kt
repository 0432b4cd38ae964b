/*
 * Holds six nullable strings, any of which may be null, so callers must check each one.
 */
package com.alvaza.app.bean

data class UrlBean(
    val cy: String?,
    val dzp: String?,
    val txgz: String?,
    val ysxy: String?,
    val yhxy: String?,
    val ggk: String?
)
