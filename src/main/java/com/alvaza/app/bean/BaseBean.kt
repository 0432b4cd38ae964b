/*
 * Generic wrapper pairing a code and msg with an optional payload.
 */
package com.alvaza.app.bean

data class BaseBean<T>(val code: Int, val data: T?, val msg: String?) {

}
