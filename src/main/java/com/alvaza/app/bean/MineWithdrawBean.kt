/*
 * Holds nullable money text, coin amount, type, id and tag together.
 */
package com.alvaza.app.bean

class MineWithdrawBean(
    val money: String?,
    val coin: Long?,
    val type: Int?,
    val id: Int?,
    val tag: String?,
    ){
}
