/*
 * Holds a nullable integer tip, a Double amount and a Long time.
 */
package com.alvaza.app.bean

data class HomeFooter(
    val tip: Int?,
    val tip_money: Double?,
    val tip_time: Long?
)
