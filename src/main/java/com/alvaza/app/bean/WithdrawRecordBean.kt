/*
 * Holds one withdrawal record's fields, each nullable and read-only after construction.
 */
package com.alvaza.app.bean

class WithdrawRecordBean(
    val serial_number: String?,
    val coin: String?,
    val money: String?,
    val status_num: Int?,
    val status: String?,
    val status_tip: String?,
    val create_date: String?
)
