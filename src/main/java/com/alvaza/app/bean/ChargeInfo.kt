/*
 * Charge settings with a speed time, coins per receipt and a mutable unreceived count.
 */
package com.alvaza.app.bean

data class ChargeInfo(
    val charge_speed_time: Long?,
    val single_receive_coin: Int?,
    var unreceive_coin: Int?
) {
}
