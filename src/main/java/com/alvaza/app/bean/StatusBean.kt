/*
 * Wraps one nullable integer code and has no other members.
 */
package com.alvaza.app.bean

class StatusBean(
    val code: Int?,
) {
}
