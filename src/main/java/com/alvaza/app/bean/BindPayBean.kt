/*
 * Carries a nullable binding status and nickname.
 */
package com.alvaza.app.bean

class BindPayBean(
    val status: Int?,
    val nickname: String?,
)
