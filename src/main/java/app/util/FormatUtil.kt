package app.util

import app.main.AppFactory
import app.mine.wallet.WalletApi
import java.math.BigDecimal
import java.math.RoundingMode

/** 金币换算成元（按服务端下发的兑换比例） */
object FormatUtil {

    fun formatYuan(coin: Long): String {
        val rate = AppFactory.getInstance().createInstance(WalletApi::class.java).getExchangeRate()
        if (rate <= 0) return "0"
        return BigDecimal(coin).divide(BigDecimal(rate), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }

    fun goldToYuan(gold: Int): String = formatYuan(gold.toLong())
}
