package com.alvaza.app.bean

import com.hx.beauty.wallpaper.show.R

/**
 * 签到信息
 */
data class CheckInInfo(
    val checkin_id: Int = 0,
    var checkined_days: Int = 0,    // 已经签到的天数
    var checkin_coin: Int = 0,      // 签到币
    var general_coin: Int = 0,
    var protect_time: Long = 0,     // 保护时间
    var last_time: Long = 0,        // 上次签到时间
    var seventh_red_packet: Int = 0,    // 第七天红包
    var surplus_times: Int = 0,         // 剩余次数
    var third_red_packet: Int = 0,      // 第三天红包
    var is_double: Int = 0,
    var red_packet_days: List<Int> = arrayListOf(),  //红包天数列表

    var title: String = "",
    var icon: Int = R.drawable.ic_launcher, // 默认图标
)
