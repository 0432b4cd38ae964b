/*
 * Groups config sections, all nullable except back_coin, which defaults to 0 when omitted.
 */
package com.alvaza.app.bean

data class ChargeConfigBean(
    val charge: ChargeInfo?,
    val checkin: CheckInInfo?,
    var newer_red: Int?,
    var is_back_user: Int?,
    val back_coin: Int = 0,
    val home_footer: HomeFooter?,
    val inspire_video: InspireVideo?,
    val url: UrlBean?,
    val tool_task: ToolTaskBean?,
    val icon_index: IconIndex?,
)
