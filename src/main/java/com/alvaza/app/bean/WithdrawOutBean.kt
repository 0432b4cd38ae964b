/*
 * Holds a nullable status code and a nullable serial_number string.
 */
package com.alvaza.app.bean

class WithdrawOutBean(val status: Int?,val serial_number: String?)
