/*
 * Shows the user's coin balance and its money value, a count of fix tools, and a grid of up to
 * three withdraw options. setupViews registers listeners on the permission observer, the wallet,
 * the task page contract and the withdraw contract, each with this fragment as owner, and their
 * callbacks write into the bound views. Tapping an option checks the balance and calls
 * contract.withdraw. The result returns through onWithdrawResult, which shows a toast or an alert.
 * The Lottie view is moved over the first option when it carries a tag, and playAnimationOnce
 * plays it once before hiding it after five seconds.
 */
package app.mine

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMineBBinding
import app.databinding.ItemWithdrawListBinding
import app.log.MineReport
import app.main.AppFactory
import app.main.base.BaseFragment
import app.main.base.BaseListAdapter
import app.mine.wallet.WalletApi
import app.mine.wallet.WalletListener
import app.mine.withdraw.WithdrawCallback
import app.mine.withdraw.WithdrawContract
import app.permission.PermissionCountListener
import app.permission.PermissionStatusObserver
import app.permission2.PermissionHelper
import app.tab.TabConfig
import app.task.map.TaskPageContract
import app.task.map.TaskPageListener
import app.util.setVisible
import app.util.showToast
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsMMkv
import com.airbnb.lottie.LottieAnimationView
import com.alvaza.app.bean.MineWithdrawBean
import com.alvaza.app.bean.TaskPageBean
import com.alvaza.app.bean.WithdrawRecordBean
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.GoldShortAlert
import com.alvaza.app.main.alert.WithdrawFailAlert
import com.alvaza.app.main.alert.WithdrawRuleAlert
import com.alvaza.app.main.alert.WithdrawSuccessAlert
import com.alvaza.app.main.taldaro.TaldaRoActivity
import com.alvaza.app.main.mine.SettingActivity
import com.alvaza.app.main.scratch.ScratchActivity
import com.alvaza.app.main.withdraw.WithdrawRecordActivity
import com.hx.beauty.wallpaper.show.R
import java.text.DecimalFormat

class MineFragment2 : BaseFragment<FragmentMineBBinding>() {
    /**
     * Stays null until the first grid item binds with a non-empty tag, so playAnimationOnce does
     * nothing before that.
     */
    private var ivLottie: LottieAnimationView? = null
    /**
     * Limits the Lottie animation to a single play for each fragment instance.
     */
    private var isLottieShowed = false
    private val contract = AppFactory.getInstance().createInstance(WithdrawContract::class.java)
    private val walletApi = AppFactory.getInstance().createInstance(WalletApi::class.java)
    /**
     * Once the user closes the hint, this stays false, so later count changes update the count
     * label but never show the hint again.
     */
    private var showCleanAlert = true // 是否显示修复工具提示
    private val listAdapter by lazy { WithdrawListAdapter() }
    override fun inflateBinding(inflater: LayoutInflater): FragmentMineBBinding {
        return FragmentMineBBinding.inflate(inflater)
    }

    override fun setupViews() {
        // Click handlers and the grid adapter are set up before any listener below is registered.
        initListener()
        // 权限监听
        PermissionStatusObserver.instance.also {
            it.addListener(this, object : PermissionCountListener {
                override fun onCountChanged(count: Int) {
                    viewBinding.tvFixToolsNum.text = getString(R.string.mine_fix_tools_num, count)
                    // A count of 0 hides the label, while any other count, such as 3, shows it
                    // filled into mine_fix_tools_num.
                    viewBinding.tvFixToolsNum.visibility = if (count == 0) View.GONE else View.VISIBLE
                    if (showCleanAlert) {
                        viewBinding.rlFixToolsHint.visibility = if (count == 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }.notifyPendingCount()
        // 金币余额监听
        walletApi.addListener(this, object : WalletListener {
            override fun onBalanceChanged(coin: Long, money: String) {
                // Ignores the coin argument and reads the total from walletApi instead.
                showGoldAmount(walletApi.getTotalCoin())
            }
        })
        AppFactory.getInstance().createInstance(TaskPageContract::class.java).addListener(this, object : TaskPageListener() {
            override fun onPersonChanged(code: Int, data: TaskPageBean) {
                // Null account info shows a balance of 0.
                showGoldAmount(data.accountInfoBean?.balance_coin ?: 0)
            }
        })
        contract.addListener(this, object : WithdrawCallback {
            override fun onMineWithdrawLoaded(list: java.util.ArrayList<MineWithdrawBean>?) {
                // A null list keeps the options already shown.
                list?.let {
                    listAdapter.replaceData(it)
                }
            }

            override fun onWithdrawResult(success: Boolean, bean: MineWithdrawBean, message: String?, type: Int, isCoinLack: Boolean) {
                super.onWithdrawResult(success, bean, message, type, isCoinLack)
                // Only types 0 and 1 react here. The grid's withdraw call sends 1 when the bean
                // type is 2, and 0 otherwise.
                if (type == 1 || type == 0) {
                    if (success) {
                        "提现成功".showToast()
                        MineReport.sendCashoutShow(bean)
                        context?.let {
                            WithdrawSuccessAlert.launch(it)
                        }
                    } else {
                        // A coin shortage opens the short-gold alert, and any other failure opens
                        // the fail alert.
                        if (isCoinLack) {
                            MineReport.sendCoinLackShow()
                            // Any exception from launching the alert is swallowed, so the callback
                            // still returns normally.
                            try {
                                startActivity(Intent(activity, GoldShortAlert::class.java))
                            } catch (e: Exception) {
                            }
                        } else {
                            try {
                                startActivity(Intent(activity, WithdrawFailAlert::class.java))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            override fun onWithdrawRecordsLoaded(list: List<WithdrawRecordBean>?, isLoadMore: Boolean) {
                super.onWithdrawRecordsLoaded(list, isLoadMore)
            }
        })
    }

    private fun initListener() {
        viewBinding.run {
            // Logs the device_id stored in MMKV each time views are set up.
            UtilsLog.logE("MineFragment", "device_id: " + UtilsMMkv.getString("device_id"))
            rlScratchCard.setOnClickListener {
                MineReport.sendCard()
                startActivity(Intent(activity, ScratchActivity::class.java))
            }
            rlLottery.setOnClickListener {
                MineReport.sendLotteryClick()
                startActivity(Intent(activity, TaldaRoActivity::class.java))
            }
            ivCloseFixToolsHint.setOnClickListener {
                rlFixToolsHint.setVisible(false)
                showCleanAlert = false
            }
            rlFixTools.setOnClickListener {
                // Opens the repair screen with request code 10086 and false as the last argument.
                PermissionHelper.openRepairActivity(activity, 10086, false)
            }
            ivWithdrawRule.setOnClickListener {
                MineReport.sendCashoutRule()
                startActivity(Intent(activity, WithdrawRuleAlert::class.java))
            }
            tvRecord.setOnClickListener {
                MineReport.sendCashoutRecord()
                startActivity(Intent(activity, WithdrawRecordActivity::class.java))
            }
            ivSetting.setOnClickListener {
                MineReport.sendSet()
                startActivity(Intent(activity, SettingActivity::class.java))
            }
            tvMoreGold.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MineReport.sendTakemore()
                    // Sends a bus event that asks for a switch to the earn-coins tab.
                    Bus.dispatch("event_change_tab", TabConfig.earnCoinsTabIndex)
                }
            })
            viewRecycler.apply {
                // Three columns match getItemCount's cap of 3, so the options fill one row.
                layoutManager = GridLayoutManager(context, 3)
                adapter = listAdapter
            }
        }
    }

    class WithdrawViewHolder(val binding: ItemWithdrawListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class WithdrawListAdapter : BaseListAdapter<WithdrawViewHolder, MineWithdrawBean>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WithdrawViewHolder {
            // Inflates against the parent without attaching, because RecyclerView attaches the
            // view itself.
            val binding = ItemWithdrawListBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            return WithdrawViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WithdrawViewHolder, position: Int) {
            val bean = getData()[position]
            holder.binding.run {
                // Reset on every bind because holders are reused, and only the case below turns
                // the icon back on.
                ivIcon.setVisible(false)
                // Only the first item with a non-empty tag shows the icon and moves the Lottie
                // view.
                if (position == 0) {
                    bean.tag?.length?.let {
                        if (it > 0) {
                            // Posted so the item is laid out and its left, top, width and height
                            // are real. An item at left 0 and top 0 with width 300 and height 200
                            // gives margins of 150 and 100, placing the Lottie's corner at the
                            // item centre.
                            holder.itemView.post {
                                ivLottie = viewBinding.lottieView
                                ivLottie?.let { view ->
                                    var lp = ivLottie?.layoutParams as FrameLayout.LayoutParams
                                    lp.setMargins(holder.itemView.left + holder.itemView.width / 2, holder.itemView.top + holder.itemView.height / 2, 0, 0)
                                    view.layoutParams = lp
                                }
                            }
                            ivIcon.setVisible(true)
                        }
                    }
                }
                tvGold.text = getString(R.string.mine_withdraw_coin, bean.coin)
                tvMoney.text = getString(R.string.mine_withdraw_money, bean.money)
                root.setOnClickListener {
                    // A null coin counts as 0 and always passes. With a balance of 5000 and a coin
                    // cost of 10000, the short-gold alert opens and no withdraw is sent.
                    if (walletApi.getTotalCoin() < (bean.coin ?: 0L)) {
                        MineReport.sendCoinLackShow()
                        try {
                            startActivity(Intent(activity, GoldShortAlert::class.java))
                        } catch (e: Exception) {
                        }
                        return@setOnClickListener
                    }
                    // A missing id is sent as -1, and the holder's context must be an Activity or
                    // the cast throws.
                    contract.withdraw(
                        bean,
                        bean.id ?: -1,
                        if (bean.type == 2) 1 else 0,
                        2,
                        holder.itemView.context as Activity
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            // Shows at most the first three options, whatever the data size.
            return if (getData().size < 3) getData().size else 3
        }
    }

    // 一次播放结束后隐藏
    private fun playAnimationOnce() {
        // Needs the view to be captured by a bind and the animation not yet played.
        if (ivLottie != null && !isLottieShowed) {
            isLottieShowed = true
            ivLottie?.setVisible(true)
            ivLottie?.playAnimation()
            // Hides and cancels the animation 5000 ms after it starts.
            ivLottie?.postDelayed(HideLottieRunnable(ivLottie!!), 5000)
        }
    }

    /**
     * Nested rather than inner, so the runnable holds the view but not the fragment.
     */
    private class HideLottieRunnable(val view: LottieAnimationView) : Runnable {
        override fun run() {
            view.setVisible(false)
            view.cancelAnimation()
        }
    }


    private fun showGoldAmount(amount: Long) {
        viewBinding.tvNowGold.text = amount.toString()
        // Converts coins to money at 10000 coins per unit with one decimal, so 12345 coins show as
        // 1.2.
        viewBinding.tvMoney.text = DecimalFormat("#0.0").let {
            getString(R.string.mine_money, it.format(amount.div(10000f)))
        }
    }
}
