/*
 * Keeps the ordered row list for a task page and pushes changes to registered TaskPageListener
 * observers. init seeds three fixed rows (person, sign, H5), subscribes to wallet balance changes
 * and fetches the task list. Each fetch keeps only those fixed rows and appends titled sections of
 * new-user and daily tasks built from the server response. Single-row updates find a row by type,
 * copy the new data into it in place and notify with its index, while addFinish bumps a task's use
 * count and re-sends the whole list. The claimable flag comes from the new-user task with subtype
 * 1 and can be cleared by disableClaimable.
 */
package app.task.map

import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.lib.utils.UtilsMMkv

import com.alvaza.app.bean.AccountInfoBean
import com.alvaza.app.bean.BaseBean
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.DailyDataBean
import com.alvaza.app.bean.TASK_TYPE
import com.alvaza.app.bean.TaskListBean
import com.alvaza.app.bean.TaskPageBean
import com.alvaza.app.bean.TaskPageType
import com.alvaza.app.bean.UrlBean

import com.hx.beauty.wallpaper.show.R

import app.log.TaskReport
import app.main.AppFactory
import app.main.GoldCoinUrls
import app.mine.wallet.WalletApi
import app.mine.wallet.WalletListener
import app.util.DateUtils
import app.util.HttpClient
import app.util.HttpUtils
import app.util.toResString

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TaskPageModel : CMObserver<TaskPageListener>(), TaskPageContract {

    /**
     * Last coin balance from the wallet listener; saveDailyCoin reuses it so the person row keeps
     * the balance when only the daily coin changes.
     */
    var balanceCoin: Long = 0
    /**
     * Suffix of the storage key; saveDailyCoin prefixes it with the start-of-day time so each day
     * gets its own entry.
     */
    private val todayCoinKey = "today_coin"
    /**
     * onTaskListReady receives this live list, not a copy, and requestTaskList replaces the
     * reference on each load, so a list kept from an earlier notification can go stale.
     */
    var pageList: MutableList<TaskPageBean> = mutableListOf()
        private set

    // 用户钱
    var money = "0元"
    /**
     * True until disableClaimable; each successful task list load resets it from the new-user task
     * with subtype 1, and the last such task wins.
     */
    private var claimable: Boolean = true

    /**
     * Both arguments are ignored: any notification just reloads the whole list from the server.
     */
    override fun notifyTask(pageType: TaskPageType, checkIfClaimed: Boolean) {
        requestTaskList()
    }

    /**
     * Copies the web data into the H5 row in place and notifies with the freshly built bean; does
     * nothing if no H5 row exists, for example before init.
     */
    override fun updateH5Page(urlBean: UrlBean) {
        val index = indexOfPage(TaskPageType.H5)
        if (index == -1) {
            return
        }
        val bean = TaskPageBean(urlBean)
        updatePageData(pageList, index, bean)
        notifyListener(H5TaskNotifier(index, bean))
    }

    override fun disableClaimable() {
        claimable = false
    }

    // 任务完成一次：次数 +1 并刷新列表
    override fun addFinish(pageType: TaskPageType) {
        val index = indexOfPage(pageType)
        if (index == -1) {
            return
        }
        updatePageData(pageList, index, null)
        notifyListener { it.onTaskListReady(pageList) }
    }

    /**
     * Runs before each load appends new sections, so titles and tasks from an earlier load are
     * dropped rather than duplicated, while the fixed rows keep their order.
     */
    private fun retainFixedPages() {
        if (pageList.isEmpty()) return
        pageList = pageList.filter {
            it.taskPageType == TaskPageType.PERSON ||
                it.taskPageType == TaskPageType.SIGN ||
                it.taskPageType == TaskPageType.H5
        } as MutableList<TaskPageBean>
    }

    /**
     * Returns the first row of the given type; a row without a task bean matches on type alone,
     * while a task row must also have a coin_type equal to the type's coinType as text.
     */
    private fun findPage(type: TaskPageType): TaskPageBean? {
        if (pageList.isEmpty()) return null
        for (b in pageList) {
            // 新人红包没有自己的类型，沿用默认类型：再按金币类型区分
            if (b.taskPageType == type && (b.taskBean == null || b.taskBean?.coin_type == type.coinType.toString())) return b
        }
        return null
    }

    /**
     * Returns -1 when no row matches; every caller checks for that before touching the list.
     */
    private fun indexOfPage(type: TaskPageType): Int {
        val bean = findPage(type) ?: return -1
        return pageList.indexOf(bean)
    }

    /**
     * Same flow as the sign and H5 updates: copy the account data into the person row, then notify
     * that row's index.
     */
    fun updatePersonPage(accountInfoBean: AccountInfoBean) {
        val index = indexOfPage(TaskPageType.PERSON)
        if (index == -1) {
            return
        }
        val bean = TaskPageBean(accountInfoBean)
        updatePageData(pageList, index, bean)
        notifyListener(PersonTaskNotifier(index, bean))
    }

    /**
     * Fetches today's coin total; an empty body or a parse error leaves the bean null, and that
     * null is still handed to HttpUtils.handleResult.
     */
    fun requestDailyCoin() {
        HttpClient.get(GoldCoinUrls.buildUrl("/api/v1/video_editor/gold_coin/daily_data"), emptyList()) { result ->
            val bean: BaseBean<DailyDataBean>? = try {
                val json = HttpUtils.getBody(result)
                if (json.isNotEmpty()) Gson().fromJson(json, object : TypeToken<BaseBean<DailyDataBean?>>() {}.getType()) else null
            } catch (e: Exception) {
                null
            }
            HttpUtils.handleResult(bean) {
                bean?.data?.daily_coin?.let { saveDailyCoin(it.toInt()) }
            }
        }
    }

    /**
     * On failure (no body, bad JSON, or a code other than 1) only onLoadFailed fires and pageList
     * is left as it was. On success the list becomes: fixed rows, then a new-task title and all
     * new-user tasks if any is unfinished, then the daily title and the daily tasks. The daily
     * title is added even when there are no daily tasks.
     */
    fun requestTaskList() {
        val listNew = ArrayList<TaskPageBean>()
        val listDaily = ArrayList<TaskPageBean>()
        val listAll = ArrayList<TaskPageBean>()
        HttpClient.get(GoldCoinUrls.buildUrl("/api/v1/video_editor/gold_coin/task_list"), emptyList()) { result ->
            val bean: TaskListBean? = try {
                val json = HttpUtils.getBody(result)
                if (json.isNotEmpty()) Gson().fromJson(json, object : TypeToken<TaskListBean?>() {}.getType()) else null
            } catch (e: Exception) {
                null
            }
            if (bean == null || bean.code != 1) {
                notifyListener(LoadFailedNotifier.instance)
                return@get
            }
            bean.data_newer?.let { newer ->
                if (newer.isNotEmpty()) {
                    for (taskBean in newer) {
                        // Only the new-user task with coin_subtype 1 drives claimable: use_times
                        // "0" means it has not been used yet.
                        if (taskBean.coin_subtype != null && taskBean.coin_subtype!!.toInt() == 1) claimable = taskBean.use_times == "0"
                        val pageBean = TaskPageBean(taskBean)
                        attachPageType(pageBean)
                        TaskReport.sendFinish(pageBean.taskPageType, taskBean)
                        listNew.add(pageBean)
                    }
                }
            }
            bean.data_daily?.let { daily ->
                if (daily.isNotEmpty()) {
                    for (taskBean in daily) {
                        val pageBean = TaskPageBean(taskBean)
                        attachPageType(pageBean)
                        TaskReport.sendFinish(pageBean.taskPageType, taskBean)
                        listDaily.add(pageBean)
                    }
                }
            }
            // Example: new-user tasks with use_times "1" and "0" show the title and both tasks,
            // the finished one included; if none is at "0", the section is dropped and
            // sendFinishNew reports it.
            if (listNew.isNotEmpty()) {
                val unfinished = listNew.filter { it.taskBean?.use_times == "0" }
                if (unfinished.isNotEmpty()) {
                    listAll.add(TaskPageBean(R.string.new_task.toResString(), TaskPageType.TITLE))
                    listAll.addAll(listNew)
                } else {
                    TaskReport.sendFinishNew()
                }
            }
            listAll.add(TaskPageBean(R.string.every_day_task.toResString(), TaskPageType.TITLE))
            listAll.addAll(listDaily)
            // Must run before addAll so the new sections follow the three fixed rows.
            retainFixedPages()
            pageList.addAll(listAll)
            notifyListener(object : ICMObserver.ICMNotifyListener<TaskPageListener> {
                override fun notify(listener: TaskPageListener) {
                    listener.onTaskListReady(pageList)
                }
            })
        }
    }

    /**
     * A balance change stores the balance and money, updates the person row, then re-fetches the
     * daily coin, whose result updates the person row again through saveDailyCoin.
     */
    override fun init() {
        pageList.clear()
        pageList.add(TaskPageBean(TaskPageType.PERSON))
        pageList.add(TaskPageBean(TaskPageType.SIGN))
        pageList.add(TaskPageBean(TaskPageType.H5))
        AppFactory.getInstance().createInstance(WalletApi::class.java).addListener(object : WalletListener {
            override fun onBalanceChanged(coin: Long, money: String) {
                balanceCoin = coin
                this@TaskPageModel.money = money
                updatePersonPage(AccountInfoBean(coin, money))
                requestDailyCoin()
            }
        })
        requestTaskList()
    }

    /**
     * Checks every TaskPageType and keeps the last one whose subType and coinType both equal the
     * task's parsed coin_subtype and coin_type; with no match, the row keeps its existing type.
     */
    private fun attachPageType(bean: TaskPageBean) {
        if (HttpUtils.isNullOrEmpty(bean)) {
            return
        }
        for (type in TaskPageType.values()) {
            if (type.subType == bean.taskBean?.coin_subtype?.toInt() && type.coinType == bean.taskBean?.coin_type?.toInt()) {
                bean.taskPageType = type
            }
        }
    }

    /**
     * The index must be below the list size; negative indices are not checked here, so callers
     * filter out -1 first.
     */
    fun updatePageData(list: MutableList<TaskPageBean>, index: Int, pageBean: TaskPageBean?) {
        if (list.size <= 0) return
        if (index >= list.size) return
        val bean = list[index]
        // Task rows ignore pageBean and only increment use_times, capped at task_count. Example:
        // use_times "2" with task_count "3" becomes "3"; a further call computes 4, which exceeds
        // 3, so nothing changes. A non-numeric use_times counts as 0, and a non-numeric task_count
        // counts as 0, which blocks any increment.
        if (bean.taskPageType.type == TASK_TYPE) {
            val currentCount = bean.taskBean?.use_times
            val dayCount = bean.taskBean?.task_count
            if (currentCount == null || dayCount == null) {
                return
            }
            val nextCount = (currentCount.toIntOrNull() ?: 0) + 1
            if (nextCount <= (dayCount.toIntOrNull() ?: 0)) {
                bean.taskBean?.use_times = nextCount.toString()
            }
        } else {
            // Fixed rows copy only the field that matches their type and keep the list entry
            // itself; other types and a null pageBean leave the row unchanged.
            if (pageBean == null) return
            when (bean.taskPageType) {
                TaskPageType.PERSON -> bean.accountInfoBean = pageBean.accountInfoBean
                TaskPageType.SIGN -> bean.signBean = pageBean.signBean
                TaskPageType.H5 -> bean.urlBean = pageBean.urlBean
                else -> {}
            }
        }
    }

    /**
     * Stored under the start-of-day time followed by today_coin, so a new day reads a separate
     * key; the person row then shows the balance, the money and this coin.
     */
    fun saveDailyCoin(coin: Int) {
        UtilsMMkv.putInt(DateUtils.startOfDay(System.currentTimeMillis()).toString() + todayCoinKey, coin)
        updatePersonPage(AccountInfoBean(balanceCoin, money, coin))
    }

    override fun isClaimable(): Boolean {
        return claimable
    }

    override fun updateSignPage(signBean: CheckInInfo) {
        val index = indexOfPage(TaskPageType.SIGN)
        if (index == -1) {
            return
        }
        val bean = TaskPageBean(signBean)
        updatePageData(pageList, index, bean)
        notifyListener(SignTaskNotifier(index, bean))
    }

    /**
     * Carries the row index and the new bean so the listener can refresh one row; the bean is the
     * freshly built one, not the list entry it was copied into.
     */
    class SignTaskNotifier(private val index: Int, private val bean: TaskPageBean) : ICMObserver.ICMNotifyListener<TaskPageListener> {
        override fun notify(listener: TaskPageListener) {
            listener.onSignChanged(index, bean)
        }
    }

    class PersonTaskNotifier(private val index: Int, private val bean: TaskPageBean) : ICMObserver.ICMNotifyListener<TaskPageListener> {
        override fun notify(listener: TaskPageListener) {
            listener.onPersonChanged(index, bean)
        }
    }

    class H5TaskNotifier(private val index: Int, private val bean: TaskPageBean) : ICMObserver.ICMNotifyListener<TaskPageListener> {
        override fun notify(listener: TaskPageListener) {
            listener.onH5Changed(index, bean)
        }
    }

    /**
     * Holds no state, so one shared instance serves every failure.
     */
    class LoadFailedNotifier private constructor() : ICMObserver.ICMNotifyListener<TaskPageListener> {
        override fun notify(listener: TaskPageListener) {
            listener.onLoadFailed()
        }
        companion object {
            val instance = LoadFailedNotifier()
        }
    }

}
