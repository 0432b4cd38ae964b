/*
 * Shows a full-screen reward alert for a gold amount carried in Intent extras, with a spinning
 * background, close and take-more buttons and an optional double-gold button. launch writes the
 * extras, and the lazy properties read them back during onCreate, which builds the text, click
 * reports and rotation. While the alert is open, a ChargeMgr listener replaces it with a fresh one
 * on a matching successful reward. Which reports fire depends on goldType, subType and watchVideo.
 */
package com.alvaza.app.main.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.main.AppFactory
import app.gold.ChargeMgr
import app.gold.GoldRewardListener
import app.gold.GoldRewardType
import app.mine.wallet.WalletApi
import app.databinding.AlertTakeGoldBinding
import app.log.AlertReport
import app.log.CardReport
import app.log.LotteryReport
import app.util.gone
import app.util.setDoubleCheckOnClickListener
import app.util.visible
import app.main.alert.BaseAlertActivity
import com.alvaza.app.main.taldaro.LuckJS
import com.hx.beauty.wallpaper.show.R

class TakeGoldAlert :
    BaseAlertActivity<AlertTakeGoldBinding>() {
    companion object {

        /**
         * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires to start an
         * activity outside a task; each extra key here must match the key read below.
         */
        fun launch(
            context: Context, gold: Int, hasDoubleGold: Boolean = false,
            type: GoldRewardType = GoldRewardType.UNKNOWN,
            subType: Int = 1, sourceId: Int = 1, from: String?,
            goldType: GoldRewardType = GoldRewardType.UNKNOWN,
            watchVideo: Boolean = false,
        ) {
            val intent = Intent(context, TakeGoldAlert::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_gold", gold)
            intent.putExtra("value_string_has_double_gold", hasDoubleGold)
            intent.putExtra("extra_type", type)
            intent.putExtra("extra_sub_type", subType)
            intent.putExtra("extra_source_id", sourceId)
            intent.putExtra("extra_from", from)
            intent.putExtra("extra_gold_type", goldType)
            intent.putExtra("extra_watch_video_take_gold", watchVideo)
            context.startActivity(intent)
        }
    }

    private val goldService = AppFactory.getInstance().createInstance(ChargeMgr::class.java)

    /**
     * Assigned only in startRotation, which onCreate calls before onDestroy can cancel it.
     */
    private lateinit var mRotateAnimation: RotateAnimation

    /**
     * A missing extra, or one that is not a GoldRewardType, falls back to UNKNOWN.
     */
    private val alertType by lazy {
        intent.getSerializableExtra("extra_type") as? GoldRewardType ?: GoldRewardType.UNKNOWN
    }
    private val goldType by lazy {
        intent.getSerializableExtra("extra_gold_type") as? GoldRewardType ?: GoldRewardType.UNKNOWN
    }
    /**
     * This is 0 only if the extra is absent; launch always writes it, with 1 as its own default.
     */
    private val subType by lazy {
        intent.getIntExtra("extra_sub_type", 0)
    }
    private val sourceId by lazy {
        intent.getIntExtra("extra_source_id", 0)
    }
    private val gold by lazy {
        intent.getIntExtra("extra_gold", 0)
    }
    private val from by lazy {
        intent.getStringExtra("extra_from")
    }
    private val watchVideo by lazy {
        intent.getBooleanExtra("extra_watch_video_take_gold", false)
    }

    override fun onFinished() {
        onLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        AppFactory.getInstance().createInstance(WalletApi::class.java).loadAccountInfo()
        if (goldType == GoldRewardType.SCRATCH_TYPE){
            CardReport.sendReward()
        }
        val hasDoubleGold = intent.getBooleanExtra("value_string_has_double_gold", false)
        // The legacy HTML mode turns the font tag into a colored span that covers just the amount
        // and its unit.
        val html = "恭喜获得<font color='#FF9C04'>${gold}金币</font>"
        viewBinding.tvAmount.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Always reports the more click, plus a card close for SCRATCH_TYPE, and then finishes.
        viewBinding.tvTakeMoreGold.setOnClickListener { v ->
            AlertReport.sendClick("gold_get","more")
            if (goldType == GoldRewardType.SCRATCH_TYPE){
                CardReport.sendRewardType("close")
            }
            finish()
        }
        // Only SCRATCH_TYPE and WHEEL_TYPE send a close report; other types just finish.
        viewBinding.ivClose.setOnClickListener { v ->
            if (goldType == GoldRewardType.SCRATCH_TYPE){
                CardReport.sendRewardType("close")
            }else if (goldType == GoldRewardType.WHEEL_TYPE){
                LotteryReport.sendRewardType("close")
            }
            finish()
        }
        startRotation()

        // A matching successful reward reopens this alert with the new amount
        goldService.addListener(this, object : GoldRewardListener {
            override fun onReceiveResult(
                success: Boolean,
                type: GoldRewardType,
                subType: Int,
                reward: Int,
                balance: Int,
            ) {
                // Example: an alert opened as WHEEL_TYPE with subType 2 gets a successful
                // WHEEL_TYPE result with subType 2 and reward 80, and relaunches with gold 80. The
                // new alert takes the launch defaults, UNKNOWN and subType 1, so it matches only
                // results of that kind.
                if (type == alertType && subType == this@TakeGoldAlert.subType && success) {
                    // This activity is the context, so no NEW_TASK flag is added.
                    launch(
                        context = this@TakeGoldAlert,
                        gold = reward,
                        from = from
                    )
                    finish()
                }
            }
        })

        if (watchVideo) {
            viewBinding.tvTakeMoreGold.gone()
        }
        if (hasDoubleGold) {
            viewBinding.tvTakeDoubleGold.visible()
            // With watchVideo the double button is relabeled, and tvTakeMoreGold stays gone from
            // the earlier check.
            if (watchVideo) {
                viewBinding.tvTakeDoubleGold.text = "看视频领金币"
            }
            viewBinding.tvTakeMoreGold.setBackgroundResource(R.drawable.bg_more_gold)
            viewBinding.tvTakeMoreGold.setTextColor(ContextCompat.getColor(this, R.color.black33))
            // This click only sends reports and does not finish; every type except SCRATCH_TYPE
            // reports double through LotteryReport.
            viewBinding.tvTakeDoubleGold.setDoubleCheckOnClickListener {
                if (goldType == GoldRewardType.SCRATCH_TYPE){
                    AlertReport.sendClick("gold_get", if (watchVideo) "scrap_senior" else "scrap_double")
                    CardReport.sendRewardType("double")
                }else {
                    AlertReport.sendClick("gold_get", "double")
                    LotteryReport.sendRewardType("double")
                }
            }
        }
        when(goldType){
            GoldRewardType.BUBBLE_TYPE ->{
                // subType 1 reports small_bubble; any other value, such as 2 or the missing-extra
                // default 0, reports big_bubble.
                AlertReport.sendShow("gold_get",if(subType == 1) "small_bubble" else "big_bubble")

            }
            GoldRewardType.WHEEL_TYPE ->{
                AlertReport.sendShow("gold_get","wheel_gold")
            }
            GoldRewardType.SCRATCH_TYPE ->{
                // Watch-video scratch alerts send no show report.
                if (!watchVideo){
                    AlertReport.sendShow("gold_get","scraping_card")
                }

            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Stops the infinite animation and detaches it from ivBg.
        mRotateAnimation.cancel()
        viewBinding.ivBg.clearAnimation()
        // Only a from value of webView notifies LuckJS.
        if (from!=null && "webView" == from){
            LuckJS.instance.notifyAppReturn()
        }
        super.onDestroy()
    }

    private fun startRotation() {
        // A pivot of 0.5 relative to self on both axes spins ivBg about its center.
        mRotateAnimation = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        mRotateAnimation.interpolator = LinearInterpolator()
        // Makes one linear turn per 3000 ms, repeated until cancelled.
        mRotateAnimation.duration = 3 * 1000L
        mRotateAnimation.repeatCount = Animation.INFINITE
        mRotateAnimation.fillAfter = true
        viewBinding.ivBg.animation = mRotateAnimation
        mRotateAnimation.start()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        AlertTakeGoldBinding.inflate(inflater)

}
