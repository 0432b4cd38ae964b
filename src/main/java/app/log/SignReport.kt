/*
 * Sends the sign-module reward_double key for a doubled sign-in reward.
 */
package app.log

object SignReport : BaseReport() {
    override fun getModuleName(): String = "sign"

    /** 签到领奖翻倍 */
    fun sendRewardDouble() {
        reportKey("reward_double")
    }
}
