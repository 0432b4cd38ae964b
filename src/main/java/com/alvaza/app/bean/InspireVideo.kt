/*
 * Holds a nullable total count and a mutable nullable done count.
 */
package com.alvaza.app.bean

data class InspireVideo(
    val total_times: Int?,
    var done_times: Int?,

)
