/*
 * Implements TaskMgr by storing settings through SettingStore and by turning ringtone and
 * call-show actions into gold reward requests on ChargeMgr. A listener added in init maps each
 * reward result, by reward type and subtype, to a TaskListener event: onShowTitle on success and
 * onTaskResult with code 50, 51 or 52 on failure. Both kinds of event are posted to mHandler with
 * a one-second delay. Whenever PermissionState is not granted, no reward is requested and the
 * failure code is sent instead.
 */
package app.main.task

import android.util.Log
import androidx.fragment.app.Fragment
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import com.alvaza.app.bean.COIN_SUB_TYPE_EVERY_DAY_SET_CALL_SHOW
import com.alvaza.app.bean.COIN_SUB_TYPE_EVERY_DAY_SET_RING
import com.alvaza.app.bean.COIN_SUB_TYPE_EVERY_DAY_SET_WALL
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_CALL_SHOW
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_RING
import com.alvaza.app.bean.COIN_SUB_TYPE_SET_WALL
import com.alvaza.app.bean.TaskPageType
import com.hx.beauty.wallpaper.show.R
import app.priretra.PermissionState
import app.gold.ChargeMgr
import app.gold.GoldRewardListener
import app.gold.GoldRewardType
import app.log.RingtoneReport
import app.main.AppFactory
import app.ring.SettingNavigator
import app.task.map.TaskPageContract
import app.util.Debouncer
import app.util.getStringById
import app.util.isBlocked
import app.video.cache.VideoCacheManager

class TaskPresenter : CMObserver<TaskListener>(), TaskMgr {

    /**
     * Resolved from the factory once, during construction; pageType and isMuted read and write
     * through it and keep no copy here.
     */
    private val settingStore = AppFactory.getFactoryInstance().createInstance(SettingStore::class.java)
    private val pendingTasks = ArrayList<String>()
    /**
     * Must stay above the init block: Kotlin runs initializers and init blocks in source order, so
     * moving it below would leave it unset when addListener is called.
     */
    private val plusGoldMgr =AppFactory.getFactoryInstance().createInstance(ChargeMgr::class.java)

    override var pageType: Int
        get() = settingStore.pageType
        set(value) {
            // A blocked value is dropped silently; the stored page type stays unchanged and the
            // caller gets no signal.
            if (isBlocked(value)) return
            settingStore.pageType = value
        }

    override fun clearPending() {
        pendingTasks.clear()
    }

    override fun onUrlClick(url: String): Boolean {
        if (isBlocked(url)) {
            return false
        }
        // tryOpen receives the play URL that VideoCacheManager returns for this url, not the raw
        // url.
        val ret = SettingNavigator.tryOpen(
            AppFactory.getApp(),
            VideoCacheManager.getCurrentInstance().getPlayUrl(url)
        )
        if (ret) {
            val permissionState = AppFactory.getFactoryInstance().createInstance(PermissionState::class.java)
            // A reward is requested only when permission is granted; when a result with subtype
            // COIN_SUB_TYPE_EVERY_DAY_SET_RING comes back, plusGoldListener marks the ring task
            // done and shows the title for type 50. Without permission, listeners get
            // onTaskResult(50) a second later, and the success report is still sent.
            if (permissionState.isGranted) {
                plusGoldMgr.receiveGold(GoldRewardType.MAIN_CLEAN_TYPE, COIN_SUB_TYPE_EVERY_DAY_SET_RING, 0, 0, false)
            } else {
                notifyTaskResult(50)
            }
            RingtoneReport.sendSuccess()
        } else {
            RingtoneReport.sendFail()
        }
        return ret
    }

    override var isMuted: Boolean
        get() = settingStore.isMuted
        set(value) {
            if (isBlocked(value)) {
                return
            }
            settingStore.isMuted = value
        }

    override fun onOpenUrl(fragment: Fragment, url: String) {
        // The url is used only for this check.
        if (isBlocked(fragment, url)) return
        // A fragment with no activity is skipped, so the splash setting stays as it is.
        if (fragment.activity ==null) return
        debouncer.debounce {
            CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).setEnable(false)
        }
    }

    private val debouncer = Debouncer.create()


    /**
     * Lazy, so the object is built on first access, which is the addListener call in init.
     */
    private val plusGoldListener by lazy {
        object : GoldRewardListener {
            override fun onReceiveResult(
                success: Boolean,
                type: GoldRewardType,
                taskType: Int,
                coin: Int,
                coinDetailId: Int
            ) {
                super.onReceiveResult(success, type, taskType, coin, coinDetailId)
                Log.d("xiaolog", "onPlusGoldResult: " + success + "   " + type + "   " + taskType)
                // Task types: 51 call show, 50 ringtone, 52 wallpaper
                when (type) {
                    GoldRewardType.MAIN_CLEAN_TYPE -> {
                        when (taskType) {
                            // On call-show success, CallShowTaskAction records
                            // TASK_SET_CALL_SHOW_EVERY_DAY inside the delayed runnable, after
                            // listeners see the title; the ring and wallpaper branches record
                            // completion at once and delay only the title.
                            COIN_SUB_TYPE_EVERY_DAY_SET_CALL_SHOW -> if (success) showToastDelayed(
                                getStringById(R.string.text_success_set_callshow),
                                coin,
                                coinDetailId,
                                51,
                                action = CallShowTaskAction
                            )
                            else notifyTaskResult(51)
                            COIN_SUB_TYPE_EVERY_DAY_SET_RING -> if (success) {
                                AppFactory.getFactoryInstance().createInstance(TaskPageContract::class.java).addFinish(TaskPageType.TASK_SET_RING_EVERY_DAY)
                                showToast(getStringById(R.string.set_ring_success), coin, coinDetailId, 50)
                            } else notifyTaskResult(50)
                            COIN_SUB_TYPE_EVERY_DAY_SET_WALL -> if (success) {
                                AppFactory.getFactoryInstance().createInstance(TaskPageContract::class.java).addFinish(TaskPageType.TASK_SET_WALL_EVERY_DAY)
                                showToast(getStringById(R.string.set_wall_success), coin, coinDetailId, 52)
                            } else notifyTaskResult(52)
                        }
                    }

                    // Doubled rewards map the non-daily subtypes to the same title with isDouble
                    // true. Subtypes not listed in either branch, and any other reward type,
                    // produce no event.
                    GoldRewardType.DOUBLE_TYPE -> {
                        when (taskType) {
                            COIN_SUB_TYPE_SET_CALL_SHOW -> showToast(getStringById(R.string.already_double), coin, coinDetailId, 51, true)
                            COIN_SUB_TYPE_SET_WALL -> showToast(getStringById(R.string.already_double), coin, coinDetailId, 52, true)
                            COIN_SUB_TYPE_SET_RING -> showToast(getStringById(R.string.already_double), coin, coinDetailId, 50, true)
                        }
                    }

                    else -> {}
                }
            }

            override fun onConfigLoaded() {
                super.onConfigLoaded()
            }

            override fun onConfigFailed() {
                super.onConfigFailed()
            }
        }
    }

    private fun showToast(title: String, coin: Int, coinDetailId: Int, type: Int, isDouble: Boolean = false) {
        showToastDelayed(title, coin, coinDetailId, type, isDouble, NoOpAction)
    }

    /**
     * Stateless singletons passed as the action argument; this one does nothing and is the default
     * used by showToast.
     */
    object NoOpAction : () -> Unit {
        private fun noop() {}
        override fun invoke() {
            noop()
        }
    }

    object CallShowTaskAction : () -> Unit {
        private fun runCallShowTask() {
            AppFactory.getFactoryInstance().createInstance(TaskPageContract::class.java).addFinish(TaskPageType.TASK_SET_CALL_SHOW_EVERY_DAY)
        }
        override fun invoke() {
            runCallShowTask()
        }
    }

    private fun showToastDelayed(
        title: String,
        coin: Int,
        coinDetailId: Int,
        type: Int,
        isDouble: Boolean = false,
        action: () -> Unit
    ) {
        // Fixed 1000 ms delay, the same one notifyTaskResult uses, so success and failure events
        // both reach listeners a second after the result arrives.
        mHandler.postDelayed(
            DelayedNotify(title, coin, coinDetailId, type, isDouble, action),
            1000
        )
    }

    private inner class DelayedNotify(
        private val title: String,
        private val coin: Int,
        private val coinDetailId: Int,
        private val type: Int,
        private val isDouble: Boolean,
        private val action: () -> Unit
    ) : Runnable {
        override fun run() {
            // Listeners are notified before action runs, so for call show onShowTitle fires before
            // the task is marked finished.
            notifyListener(NotifyAction())
            action()
        }

        private inner class NotifyAction : ICMObserver.ICMNotifyListener<TaskListener> {
            override fun notify(listener: TaskListener) {
                listener.onShowTitle(title, coin, coinDetailId, type, isDouble)
            }
        }
    }

    /**
     * Used within this class to report failure without a reward request; type is passed unchanged
     * to onTaskResult, for example 51 for call show.
     */
    fun notifyTaskResult(type: Int) {
        mHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    notifyListener(object : ICMObserver.ICMNotifyListener<TaskListener> {
                        override fun notify(listener: TaskListener) {
                            listener.onTaskResult(type)
                        }
                    })
                }
            },
            1000
        )
    }

     override fun showCleanTask() {
        // Same permission gate as onUrlClick, with code 51 and subtype
        // COIN_SUB_TYPE_EVERY_DAY_SET_CALL_SHOW; ChargeMgr is fetched from the factory again here
        // instead of using plusGoldMgr.
        val permissionState = AppFactory.getFactoryInstance().createInstance(PermissionState::class.java)
        if (permissionState.isGranted) {
            AppFactory.getFactoryInstance().createInstance(ChargeMgr::class.java).receiveGold(GoldRewardType.MAIN_CLEAN_TYPE, COIN_SUB_TYPE_EVERY_DAY_SET_CALL_SHOW, 0, 0, false)
        } else {
            notifyTaskResult(51)
        }
    }

    init {
        // Runs once per presenter; this registration is what routes reward results from
        // plusGoldMgr into the mapping above.
        plusGoldMgr.addListener(plusGoldListener)
    }
}
