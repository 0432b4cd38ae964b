/*
 * Wallet contract that loads account info from the server. It keeps the coin balance, exchange
 * rate, bind states, WeChat name and access token, and notifies WalletListener observers when the
 * balance is refreshed.
 */
package app.mine.wallet

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface WalletApi : ICMMgr, ICMObserver<WalletListener> {
    fun loadAccountInfo()
    fun setWechatName(wechatName: String)
    fun getExchangeRate(): Long
    fun isWeChatBound(): Boolean
    /**
     * In WalletManager, bindType 1 means Alipay and any other value means WeChat.
     */
    fun setBindState(bound: Boolean, bindType: Int)
    fun saveAccessToken(token: String)
    fun isLoggedIn(): Boolean
    fun getTotalCoin(): Long
    fun getMinCashoutCoin(): Long
    fun getWechatName(): String
    fun getAccessToken(): String
    fun isBound(payType: Int): Boolean

    companion object Holder
}
