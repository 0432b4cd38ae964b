/*
 * Groups four nullable integer amounts keyed by action name; any may be null.
 */
package com.alvaza.app.bean

data class CoinBean(
    val clean: Int?,
    val boost: Int?,
    val battery: Int?,
    val cool: Int?
)
