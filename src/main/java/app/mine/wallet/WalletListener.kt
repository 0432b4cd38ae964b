/*
 * Receives the coin balance and money text after account info is loaded.
 */
package app.mine.wallet

interface WalletListener {

    fun onBalanceChanged(coin: Long, money: String)
}
