/*
 * Claim and config event callbacks with empty defaults, so implementers override only what they
 * need.
 */
package app.gold

interface GoldRewardListener {
    fun onConfigLoaded() {}
    fun onConfigFailed() {}
    fun onReceiveResult(success: Boolean, type: GoldRewardType, subType: Int, coin: Int, coinDetailId: Int) {}
}
