/*
 * Runs the app's main tabbed screen. onCreate sets up a ViewPager that cannot be swiped and is
 * tied to the bottom MainTabLayout, with each tab's fragment created lazily and cached. It
 * subscribes to "event_change_tab" bus events so other code, including the leave dialog, can
 * switch tabs. It registers a GoldRewardListener with ChargeMgr before requesting config, so
 * loaded config refreshes the red packet tip and pushes check-in and H5 data to the task page. A
 * back press is swallowed while any red point exists; otherwise it may open a leave dialog before
 * finishing.
 */
package com.alvaza.app.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cm.lib.utils.UtilsLog
import cm.lib.utils.UtilsNetwork
import cm.lib.utils.UtilsSize
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.AdDialog
import com.alvaza.app.main.alert.NewRedPackageDialog
import com.alvaza.app.main.newone.NewRedPackageActivity
import com.alvaza.app.view.MainTabLayout
import com.alvaza.app.view.media.AudioMngHelper
import com.hx.beauty.wallpaper.show.R
import app.main.AppFactory
import app.main.alert.AlertConfig
import app.main.base.BaseActivity
import app.databinding.MainActivityBinding
import app.main.task.PageJumper
import app.task.map.TaskPageContract
import app.mine.wallet.WalletApi
import app.mine.redpoint.RedPointApi
import app.gold.ChargeMgr
import app.gold.GoldRewardListener
import app.gold.GoldRewardType
import app.gold.GoldRewardHelper
import app.checkin.CheckInState
import app.priretra.PermissionState
import app.page.PageStateCallback
import app.log.MainReport
import app.log.EventSender
import app.experiment.ABTestHelper
import app.experiment.ShowAdHandler
import app.reward.PageType
import app.candy.shared.ui.home.HomeFragment
import app.candy.shared.ui.mine.CategoryFragment
import app.mine.MineFragment
import app.mine.MineFragment2
import app.tab.TabConfig
import app.util.ActivityUtils
import app.util.getStringById
import app.util.showToast
import app.video.cache.VideoCacheManager

/**
 * 主页面
 */
class MainActivity : BaseActivity<MainActivityBinding>() {

    // 是否有网络
    private var isConnected = false

    // 页面管理器
    val fragmentFactory = TabConfig.createProvider()

    /**
     * Resolved on first use; its canShow() gates both the new-user dialog in onCreate and the red
     * packet tip when config loads.
     */
    private val pageState by lazy {
        AppFactory.getInstance().createInstance(PermissionState::class.java)
    }

    /**
     * Created eagerly with the activity, unlike pageState, so it exists before onCreate registers
     * the listener and requests config.
     */
    private val chargeMgr =
        AppFactory.getInstance().createInstance(ChargeMgr::class.java)

    /**
     * Built lazily on its first access, which is the addLifecycleListener call in onCreate.
     */
    private val lifecycleListener by lazy {
        object : GoldRewardListener {
            override fun onConfigLoaded() {
                if (pageState.canShow()) {
                    refreshRedPacketTip()
                }
                // Each page is updated only when ChargeMgr returned its part, so a config with no
                // check-in data still updates the H5 page, and the reverse.
                val task = AppFactory.getInstance()
                    .createInstance(TaskPageContract::class.java)
                val info = chargeMgr.getCheckin()
                if (info != null) {
                    task.updateSignPage(info)
                }
                val urlBean = chargeMgr.getUrl()
                if (urlBean != null) {
                    task.updateH5Page(urlBean)
                }
            }
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): MainActivityBinding {
        return MainActivityBinding.inflate(inflater)
    }

    override fun onBackPressed() {
        val redPointApi =
            AppFactory.getInstance().createInstance(RedPointApi::class.java)
        // A pending red point makes the back press do nothing at all: no dialog, no finish, no
        // callback reset.
        if (redPointApi.hasAnyRedPoint()) {
            return
        }
        runOnUiThread {
            val permissionState = AppFactory.getInstance()
                .createInstance(PermissionState::class.java)
            if (permissionState.canShow()) {


                MainReport.sendLeaveShow()
                var dialog: AdDialog? = null
                // Confirm keeps the activity open and dispatches the earn-coins tab index, which
                // the Bus handler registered in onCreate turns into a tab selection. Cancel
                // performs the normal back behaviour and then resets PageStateCallback.
                dialog = AlertConfig(title = getStringById(R.string.text_back),
                    confirmText = getStringById(R.string.text_get_now),
                    cancelText = getStringById(R.string.text_give_up_get), dismissible = false,

                    onConfirm = {
                        dialog?.setAdEnabled(false)
                        MainReport.sendLeaveClick("turned")
                        getStringById(R.string.text_get_now).showToast()
                        Log.e("MainActivity", "runOnUiThread: ${Thread.currentThread().name}")
                        Bus.dispatch(
                            "event_change_tab",
                            TabConfig.earnCoinsTabIndex
                        )
                    },
                    onCancel = {
                        dialog?.setAdEnabled(false)
                        MainReport.sendLeaveClick("close")
                        super.onBackPressed()
                        val callback =
                            AppFactory.getInstance()
                                .createInstance(PageStateCallback::class.java)
                        callback.reset()
                    },
                    cancelable = false
                ).createDialog(this)
                dialog.show()


            } else {
                // Same sequence as the dialog's cancel path, run directly when no dialog may be
                // shown.
                super.onBackPressed()
                val callback =
                    AppFactory.getInstance()
                        .createInstance(PageStateCallback::class.java)
                callback.reset()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isConnected is read only once below, at creation, so later network changes do not alter
        // how showMineTabOnce behaves.
        ActivityUtils.init(this)

        // 设置是否有网络
        isConnected = UtilsNetwork.isConnect(this)

        // 初始化多个页面
        setupViewPager()

        // A failure here is only logged, so the activity keeps starting without the video cache.
        try {
            VideoCacheManager.getCurrentInstance().initialize(applicationContext, packageName)
        } catch (e: Exception) {
            UtilsLog.log("application", e.message.toString(), null)
        }

        Bus.register(this, "event_change_tab") {
            // Payloads that are not Int are ignored; an Int is used directly as the tab position.
            if (it is Int) {
                viewBinding.tabLayout.selectTab(it, true)
            }
        }
        // Registered before requestConfig so that the loaded callback has a listener when the
        // config arrives.
        chargeMgr.addLifecycleListener(lifecycleListener, this)
        chargeMgr.requestConfig()

        val taskPage = AppFactory.getInstance()
            .createInstance(TaskPageContract::class.java)
        taskPage.init()

        val pageJumper = AppFactory.getInstance()
            .createInstance(PageJumper::class.java)

        pageJumper.jumpToPage(this, PageType.HOME_TYPE)

        lifecycle.addObserver(AudioMngHelper.getInstance(this))

        val walletApi = AppFactory.getInstance()
            .createInstance(WalletApi::class.java)
        // Loads account info on every create, independent of the mine tab loads done in
        // showMineTabOnce.
        walletApi.loadAccountInfo()
        if (pageState.canShow()) {
            // 显示新人红包弹窗
            showRedPacketIfNeeded()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        val mgr = CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java)
        mgr.setEnable(true)
    }

    /**
     * 弹出新人红包弹窗
     */
    private fun showRedPacketIfNeeded() {
        // Posting to the root view shows the dialog after the current layout work instead of
        // inside onCreate.
        if (ABTestHelper.isEnabled() && CheckInState.getCheckInStateSimple() == 0) {
            viewBinding.root.post {
                showNewRedPackageDialog()
            }
        }
    }

    /**
     * 页面列表，底部tab切换
     */
    private fun setupViewPager() {
        // 禁止滑动viewPager
        viewBinding.viewPager.scrollEnable = false

        // 设置viewPager容量
        viewBinding.viewPager.offscreenPageLimit = fragmentFactory.getTabCount()

        // One slot per tab, filled lazily by getItem and read by the tab listener; a slot still
        // null matches no branch there, so only the page switch and ad callback run.
        val size = fragmentFactory.getTabCount()
        val fragments = arrayOfNulls<Fragment>(size)

        // With this behaviour only the visible fragment is resumed; the others stay started even
        // though offscreenPageLimit keeps every tab alive.
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return size
            }

            override fun getItem(position: Int): Fragment {
                var fragment = fragments[position]
                if (fragment == null) {
                    fragment = fragmentFactory.createFragment(position)
                    fragments[position] = fragment
                }
                return fragment
            }
        }

        // 底文本导航绑定viewPager
        viewBinding.tabLayout.bindViewPager(viewBinding.viewPager)

        // 默认选中第一个tab
        viewBinding.tabLayout.setupTabs(0)

        viewBinding.tabLayout.setOnTabChangeListener(object : MainTabLayout.OnTabChangeListener {
            override fun onTabChanged(lastPosition: Int, position: Int) {
                val fragment = fragments[position]
                if (fragment is HomeFragment) {
                    MainReport.sendMain()
                } else if (fragment is CategoryFragment) {

                } else if (fragment is MineFragment) {
                    MainReport.sendMine()
                    showMineTabOnce()
                    fragment.refresh()
                } else if (fragment is MineFragment2) {
                    showMineTabOnce()
                }
                // false switches the page without the scroll animation.
                viewBinding.viewPager.setCurrentItem(position, false)

                val callback = AppFactory.getInstance()
                    .createInstance(PageStateCallback::class.java)
                // Receives the raw tab position after every change, whatever fragment type it
                // holds.
                callback.onAdStatusChanged(position)
            }
        })
    }

    private val shownFlags = mutableMapOf<String, Boolean>()

    /**
     * 切换到我的tab时加载账户信息
     */
    private fun showMineTabOnce() {
        // Loads on the first mine visit, then again on every visit only when the activity started
        // offline; started online, a second visit skips the load.
        if (shownFlags["mine_b"] == null || !isConnected) {
            val walletApi = AppFactory.getInstance()
                .createInstance(WalletApi::class.java)
            walletApi.loadAccountInfo()
            shownFlags["mine_b"] = true
        }
    }

    /**
     * Holds the check-in state last read in refreshRedPacketTip, not a pager position; -1 until
     * that runs.
     */
    private var selectedTab = -1 // 当前选中的Tab

    /**
     * 更新新人红包提示
     */
    private fun refreshRedPacketTip() {
        val state = CheckInState.getCheckInState()
        selectedTab = state
        // -1 means no tip; otherwise CheckInState decides whether this state's tip is still due.
        if (state != -1 && CheckInState.shouldShow(state)) {
            // Experiment group 3 never shows the new-user tip (state 0), but still gets the other
            // two.
            if (ABTestHelper.getHitIndex() == 3 && selectedTab == 0) {
                return
            }
            // States other than 0, 1 and 2 get empty text but still make the container visible.
            val tipContent = when (selectedTab) {
                0 -> getStringById(R.string.tip_content_new_user)
                1 -> getStringById(R.string.tip_content_check)
                2 -> getStringById(R.string.tip_content_come_back)
                else -> ""
            }
            viewBinding.apply {
                tvTipContent.text = tipContent
                // Posted so llRedpacket has a measured width; markShown also waits for this, so
                // the tip counts as shown only once it is actually made visible.
                llRedpacket.post {
                    llRedpacket.visibility = View.VISIBLE
                    CheckInState.markShown(selectedTab)
                    val params = llRedpacket.layoutParams as ViewGroup.MarginLayoutParams
                    // Centres the tip over the earn-coins tab, assuming equal tab widths: a 1080
                    // px screen with 4 tabs gives 270; index 2 and a 200 px tip give 540 + 35 =
                    // 575.
                    val itemWidth = (UtilsSize.getScreenWidth(this@MainActivity) * 1.0f / fragmentFactory.getTabCount()).toInt()
                    params.marginStart = itemWidth * TabConfig.earnCoinsTabIndex + (itemWidth - llRedpacket.measuredWidth) / 2
                    llRedpacket.layoutParams = params
                }
            }
        }
    }

    /**
     * 显示新人红包弹窗
     */
    private fun showNewRedPackageDialog() {
        val dialog = NewRedPackageDialog(this)
        // Neither back nor an outside touch closes it, so the click listener's dismiss is the only
        // way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setClickListener {
            // The reward request is made before opening NewRedPackageActivity, and the click is
            // logged locally and reported under the same "new_cash" tags as the show event.
            GoldRewardHelper.create()
                .requestReward(this, GoldRewardType.NEW_USER_TYPE, 1,
                    handler = ShowAdHandler)
            startActivity(Intent(this, NewRedPackageActivity::class.java))
            dialog.dismiss()
            UtilsLog.log("new_cash", "click", null)
            EventSender.reportEvent("new_cash", "click", null)
        }
        dialog.show()
        UtilsLog.log("new_cash", "show", null)
        EventSender.reportEvent("new_cash", "show", null)
    }
}
