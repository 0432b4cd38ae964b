/*
 * Shows a full-screen reward popup for collected gold, with the gold amount and an approximate
 * cash value, and updates the balance and the amount still missing for a withdrawal once the
 * wallet reports account info. The intent supplies the reward type, the gold count and, for type
 * 1, a sub type. The main button notifies LuckJS according to that type and then closes.
 */
package com.alvaza.app.main.alert

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RedPackageDetailBinding
import app.log.AlertReport
import app.main.AppFactory
import app.gold.GoldRewardType
import app.mine.wallet.WalletApi
import app.mine.wallet.WalletListener
import app.main.alert.BaseAlertActivity
import app.util.FormatUtil
import app.util.gone
import app.util.setSizeSpan
import com.alvaza.app.main.taldaro.LuckJS
import com.hx.beauty.wallpaper.show.R

class RedPackageDetailAlert : BaseAlertActivity<RedPackageDetailBinding>() {

    private val walletApi: WalletApi = AppFactory.getInstance().createInstance(WalletApi::class.java)

    /**
     * Lazy because the activity's intent is only set once the activity is attached, so a field
     * initializer would read it too early; a missing extra yields 0, which the button treats as
     * type 0.
     */
    private val packageType by lazy { intent.getIntExtra("red_package_type", 0) }

    override fun inflateBinding(inflater: LayoutInflater): RedPackageDetailBinding {
        return RedPackageDetailBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (packageType == GoldRewardType.NEW_USER_TYPE.value) {
            AlertReport.sendShow("gold_get", "new_user")
        }

        // Registered before loadAccountInfo so that the balance reported by that load reaches this
        // listener.
        walletApi.addListener(this, object : WalletListener {
            override fun onBalanceChanged(balance: Long, money: String) {
                val minCashoutCoin = walletApi.getMinCashoutCoin()
                val differentMoney = minCashoutCoin - balance
                viewBinding.tvBalance.text = String.format(getString(R.string.red_package_balance_text), balance)
                // The line is hidden only when the balance is above the minimum; at exactly the
                // minimum it stays visible and shows a difference of zero.
                if (balance > minCashoutCoin) {
                    viewBinding.tvLastWithdrawAmount.gone()
                }
                viewBinding.tvLastWithdrawAmount.text =
                    String.format(getString(R.string.red_package_last_withdraw_amount_text, FormatUtil.formatYuan(differentMoney)))
            }
        })
        walletApi.loadAccountInfo()

        val gold = intent.getIntExtra("extra_gold", 0)
        val goldToYuan = FormatUtil.goldToYuan(gold)
        // The plus sign and the bracketed cash estimate are set to size 12, so the gold number
        // stands out at the default size.
        viewBinding.tvAmount.text = SpannableString("+${gold}金币(≈${goldToYuan}元)").apply {
            setSizeSpan(this, "+", 12)
            setSizeSpan(this, "(≈${goldToYuan}元)", 12)
        }

        viewBinding.tvMakingMoney.setOnClickListener {
            // Any type other than 0 or 1 notifies nothing and only closes the popup.
            when (packageType) {
                0 -> LuckJS.instance.notifyAppReturn()
                1 -> LuckJS.instance.notifyEnvelopeCount(intent.getIntExtra("sub_type", 0))
            }
            finish()
        }

        viewBinding.ivClose.setOnClickListener {
            finish()
        }

        setCloseButtonVisible(viewBinding.ivClose)
    }
}
