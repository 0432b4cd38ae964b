/*
 * Carries a device id, user status and access token, all nullable.
 */
package com.alvaza.app.bean

data class LoginResult(
    val user_device_id: String?,
    val user_status: Int?,
    val access_token: String?
)
