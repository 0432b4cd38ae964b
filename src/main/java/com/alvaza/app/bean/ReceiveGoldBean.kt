/*
 * Pairs a nullable coin amount with a nullable coin_detail_id value.
 */
package com.alvaza.app.bean

class ReceiveGoldBean(
    val coin: Int?,
    val coin_detail_id: Int?,
    ){
}
