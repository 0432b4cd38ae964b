/*
 * Holds name, no and url read-only; only filePath can be reassigned.
 */
package com.alvaza.app.bean

class RingInfo(
    val name: String?,
    val no: String?,
    val url: String?,
    var filePath: String?,
)
