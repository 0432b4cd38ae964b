/*
 * Turns the listener-based coin claim of ChargeMgr into a single callback. requestReward registers
 * a GoldRewardListener tied to the given LifecycleOwner, then calls receiveGold, and hands the
 * handler the first result whose type and subType match the request.
 */
package app.gold

import androidx.lifecycle.LifecycleOwner
import app.main.AppFactory
import cm.lib.utils.UtilsLog
import org.json.JSONObject

class GoldRewardHelper {

    companion object {
        fun create(): GoldRewardHelper {
            return GoldRewardHelper()
        }

    }

    // The callback is invoked only for the first matching result
    private var resultSent = false

    fun requestReward(
        lifecycleOwner: LifecycleOwner,
        type: GoldRewardType,
        subType: Int = 1,
        coin: Int = 0,
        source_id: Int = 0,
        handler: (success: Boolean, coin: Int, coinDetailId: Int) -> Unit
    ) {
        val mgr = AppFactory.getInstance().createInstance<ChargeMgr>(ChargeMgr::class.java)
        mgr.addListener(lifecycleOwner, object : GoldRewardListener {
            override fun onReceiveResult(
                success: Boolean,
                resultType: GoldRewardType,
                resultSubType: Int,
                coin: Int,
                coinDetailId: Int
            ) {
                UtilsLog.log("gold", "result", JSONObject().apply {
                    put("success", success)
                    put("type", resultType.value)
                    put("subType", resultSubType)
                })
                // Every listener hears every claim result, so results for other types or subtypes
                // are skipped; resultSent belongs to the helper instance, so one helper delivers
                // at most one result in total, even across several requestReward calls.
                if (!resultSent && type == resultType && subType == resultSubType) {
                    handler(success, coin, coinDetailId)
                    resultSent = true
                }
            }
        })
        // The listener is added before the claim is sent, so it is already registered when the
        // result callback fires.
        mgr.receiveGold(type, subType, coin, source_id)
    }

}
