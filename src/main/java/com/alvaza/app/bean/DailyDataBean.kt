/*
 * Holds eight nullable daily values in one immutable data class, so readers must handle any field
 * being null.
 */
package com.alvaza.app.bean

data class DailyDataBean(
    val threshold_coin: Int?,
    val daily_coin: Int?,
    val daily_cashout_status: Int?,
    val daily_draw_threshold_coin: Int?,
    val daily_draw_coin: Int?,
    val daily_draw_status: Int?,
    val daily_draw_cashout_money: Float?,
    val daily_draw_cashout_valid_time: Int?
)
