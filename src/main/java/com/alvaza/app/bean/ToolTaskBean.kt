/*
 * Groups a nullable CoinBean with a nullable protect_time integer; either may be absent.
 */
package com.alvaza.app.bean

data class ToolTaskBean(
    val coin_config: CoinBean?,
    val protect_time: Int?
)
