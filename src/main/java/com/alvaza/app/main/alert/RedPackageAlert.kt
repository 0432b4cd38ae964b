/*
 * Full-screen activity that offers a gold red packet and claims it through ChargeMgr. The launcher
 * puts the reward type, sub-type, coin, source id and red-packet kind into the intent, and lazy
 * fields read them back. Tapping the background reports the click and requests the gold. The
 * activity listens for the result, and on a matching success it moves on to RedPackageDetailAlert.
 * The close icon stays hidden until a configured delay passes and then reports, possibly notifies
 * LuckJS, and finishes.
 */
package com.alvaza.app.main.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AlertRedPackageBinding
import app.log.AlertReport
import app.log.LotteryReport
import app.main.AppFactory
import app.priretra.PermissionState
import app.gold.ChargeMgr
import app.gold.GoldRewardListener
import app.gold.GoldRewardType
import app.main.alert.BaseAlertActivity
import app.util.gone
import app.util.setDoubleCheckOnClickListener
import app.util.visible
import com.alvaza.app.main.taldaro.LuckJS

class RedPackageAlert : BaseAlertActivity<AlertRedPackageBinding>(), GoldRewardListener {

    companion object RedPackageLauncher {
        fun start(
            context: Context,
            type: GoldRewardType,
            subType: Int,
            coin: Int,
            sourceId: Int,
            redPackageType: Int,
        ) {
            Intent(context, RedPackageAlert::class.java).apply {
                // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
                // needed to launch from it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("type", type)
                putExtra("sub_type", subType)
                putExtra("coin", coin)
                putExtra("source_id", sourceId)
                putExtra("red_package_type", redPackageType)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Kind 0 is the wheel red packet, 1 the daily one and 2 the sign-in one, judging by the report
     * names used below; a missing extra reads as 0.
     */
    private val redPackageType by lazy { intent.getIntExtra("red_package_type", 0) }
    private val type by lazy {
        // A missing or wrongly typed extra falls back to GoldRewardType.UNKNOWN instead of failing
        // the cast.
        intent.getSerializableExtra("type") as? GoldRewardType ?: GoldRewardType.UNKNOWN
    }
    private val subType by lazy {
        intent.getIntExtra("sub_type", 0)
    }
    private val coin by lazy {
        intent.getIntExtra("coin", 0)
    }
    private val sourceId by lazy {
        intent.getIntExtra("source_id", 0)
    }
    private val chargeMgr =
        AppFactory.getInstance().createInstance(ChargeMgr::class.java)

    override fun inflateBinding(inflater: LayoutInflater): AlertRedPackageBinding {
        return AlertRedPackageBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Registers this activity so that ChargeMgr's receiveGold result reaches onReceiveResult.
        chargeMgr.addListener(this, this)
        viewBinding.ivClose.gone()
        // The click only reports and requests the gold, and the activity moves on only when the
        // result comes back in onReceiveResult.
        viewBinding.ivBg.setDoubleCheckOnClickListener {
            when (redPackageType) {
                0 -> AlertReport.sendClick("wheel_redbag", "receive")
                1 -> {
                    AlertReport.sendClick("daily_redbag", "receive")
                    LotteryReport.sendAddedType("click")
                }

                2 -> AlertReport.sendClick("sign_in_redbag", "receive")
            }
            AppFactory.getInstance().createInstance(ChargeMgr::class.java)
                .receiveGold(type, subType, coin, sourceId)
        }
        viewBinding.ivClose.setOnClickListener {
            when (redPackageType) {
                0 -> AlertReport.sendClick("wheel_redbag", "more")
                1 -> {
                    AlertReport.sendClick("daily_redbag", "more")
                    LotteryReport.sendAddedType("close")
                }

                2 -> AlertReport.sendClick("sign_in_redbag", "more")
            }
            // Only the wheel red packet notifies LuckJS when it is closed without claiming.
            if (redPackageType == 0) {
                LuckJS.instance.notifyAppReturn()
            }
            finish()
        }
        when (redPackageType) {
            0 -> AlertReport.sendShow("gold_get", "wheel_redbag")
            1 -> AlertReport.sendShow("gold_get", "daily_redbag")
            // For sign-in packets the report splits on day: subType 3 reports red_bag1 and subType
            // 7 reports red_bag2. A kind outside 0 to 2 sends no show report.
            2 -> AlertReport.sendShow("gold_get", if (subType > 3) "red_bag2" else "red_bag1")
        }
        // 关闭按钮延迟显示的秒数
        val time = AppFactory.getInstance().createInstance(PermissionState::class.java).getCloseDelay()
        // The delay is in seconds and is converted to milliseconds: a delay of 3 shows the close
        // icon after 3000 ms.
        viewBinding.ivClose.postDelayed({
            viewBinding.ivClose.visible()
        }, (time * 1000).toLong())
    }

    override fun onReceiveResult(
        success: Boolean,
        goldRewardType: GoldRewardType,
        subType: Int,
        gold: Int,
        sourceId: Int
    ) {
        // Results for any other reward type or sub-type are ignored, so they cannot close this
        // alert.
        if (type != goldRewardType || this.subType != subType) return
        if (success) {
            // After a successful sign-in packet, day 3 or day 7 is marked as claimed in the cached
            // check-in data, if that data exists.
            if (redPackageType == 2) {
                if (subType == 3) {
                    chargeMgr.getCheckin()?.third_red_packet = 1
                } else if (subType == 7) {
                    chargeMgr.getCheckin()?.seventh_red_packet = 1
                }
            }
            // Reusing the launch intent keeps all five original extras, and the detail screen also
            // gets the awarded gold as extra_gold.
            intent.apply {
                setClass(this@RedPackageAlert, RedPackageDetailAlert::class.java)
                putExtra("extra_gold", gold)
            }.also {
                startActivity(it)
            }
            // The activity finishes only on success, so after a failed claim it stays open and can
            // be tapped again.
            finish()
        }
    }
}
