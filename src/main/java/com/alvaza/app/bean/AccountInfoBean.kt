/*
 * Holds account data: payment binding nicknames and flags, coin and money balances, an exchange
 * rate, a withdrawal option list and today's coins.
 */
package com.alvaza.app.bean

class AccountInfoBean(
    val alipay_nickname: String?,
    val wechat_nickname: String?,
    val alipay_bind: Int?,
    val wechat_bind: Int?,
    val balance_coin: Long?,
    val balance_money: String?,
    val exchange_rate: Long?,
    val cashout_money_list: ArrayList<MineWithdrawBean>?,
    var today_coin: Int = 0
){
    /**
     * Takes only balances; nicknames become empty, the flags and rate 0, the list empty, and
     * today_coin stays 0.
     */
    constructor(coin: Long?, balanceMoney: String?) : this("", "", 0, 0, coin, balanceMoney, 0,
        ArrayList())

    constructor(coin: Long?, balanceMoney: String?, todayCoin: Int) : this("", "", 0, 0, coin, balanceMoney, 0,
        ArrayList(), todayCoin)
}
