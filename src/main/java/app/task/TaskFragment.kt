package app.task

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckInHandler
import app.gold.ChargeMgr
import app.gold.GoldRewardType
import app.main.AppFactory
import app.permission2.PermissionHelper
import app.task.map.TaskPageContract
import app.task.map.TaskPageListener
import com.alvaza.app.bean.TaskPageBean
import com.alvaza.app.bean.TaskPageType
import com.alvaza.app.core.Bus
import com.alvaza.app.main.alert.RedPackageAlert
import com.alvaza.app.main.scratch.ScratchActivity
import com.alvaza.app.main.taldaro.TaldaRoActivity
import com.alvaza.app.view.sign.SignView
import com.hx.beauty.wallpaper.show.R

/**
 * 赚金币 tab：个人金币、7 天签到、活动入口、新手/每日任务，数据来自 TaskPageContract
 */
class TaskFragment : Fragment() {

    private val model = AppFactory.getInstance().createInstance(TaskPageContract::class.java)
    private val adapter = TaskAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TaskFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.addListener(viewLifecycleOwner, object : TaskPageListener() {
            override fun onTaskListReady(list: List<TaskPageBean>) {
                adapter.setItems(list)
            }

            override fun onSignChanged(index: Int, bean: TaskPageBean) {
                adapter.notifyItemChanged(index)
            }

            override fun onPersonChanged(index: Int, bean: TaskPageBean) {
                adapter.notifyItemChanged(index)
            }

            override fun onH5Changed(index: Int, bean: TaskPageBean) {
                adapter.notifyItemChanged(index)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 每次进入刷新任务列表和签到信息（签到、翻倍后天数变了）
        AppFactory.getInstance().createInstance(ChargeMgr::class.java).requestConfig(true)
        model.notifyTask(TaskPageType.TITLE)
    }

    private fun openTask(bean: TaskPageBean) {
        val task = bean.taskBean ?: return
        if (task.isTaskFinished()) return
        if (task.isPermissionTask()) {
            PermissionHelper.openRepairActivity(activity, 10086, false)
        } else {
            // 设置来电秀、铃声、壁纸等任务到首页完成
            Bus.dispatch("event_change_tab", 0)
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class TaskAdapter : RecyclerView.Adapter<Holder>() {
        private var items: List<TaskPageBean> = emptyList()

        fun setItems(list: List<TaskPageBean>) {
            items = list.toList()
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = items[position].taskPageType.type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            if (viewType == TaskPageType.SIGN.type) {
                return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_task_sign, parent, false))
            }
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pad = dp(16)
                setPadding(pad, pad / 2, pad, pad / 2)
            }
            return Holder(row)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = items[position]
            val view = holder.itemView
            if (view is SignView) {
                bean.signBean?.let { view.adapter?.setCheckInInfo(it) }
                // 今日未签到：点签到行领签到红包
                view.setOnClickListener {
                    if (AppFactory.getInstance().createInstance(CheckInHandler::class.java).needCheckIn()) {
                        RedPackageAlert.start(requireContext(), GoldRewardType.SIGN_IN_TYPE, 1, 0, 0, 2)
                    }
                }
                return
            }
            val row = view as LinearLayout
            row.removeAllViews()
            when (bean.taskPageType) {
                TaskPageType.PERSON -> {
                    val account = bean.accountInfoBean
                    row.addView(text(getString(R.string.task_person_coin, account?.balance_coin ?: 0L), 18f))
                    row.addView(text(getString(R.string.task_person_money, account?.balance_money ?: "0元"), 14f))
                    row.addView(text(getString(R.string.task_today_coin, account?.today_coin ?: 0), 14f))
                }
                TaskPageType.H5 -> {
                    val url = bean.urlBean
                    if (!url?.dzp.isNullOrEmpty()) {
                        row.addView(button(getString(R.string.task_h5_dzp)) {
                            startActivity(Intent(activity, TaldaRoActivity::class.java))
                        })
                    }
                    if (!url?.ggk.isNullOrEmpty()) {
                        row.addView(button(getString(R.string.task_h5_ggk)) {
                            startActivity(Intent(activity, ScratchActivity::class.java))
                        })
                    }
                }
                TaskPageType.TITLE -> row.addView(text(bean.title ?: "", 16f))
                else -> {
                    val task = bean.taskBean ?: return
                    row.addView(text(task.title ?: "", 15f))
                    row.addView(text(task.sub_title ?: "", 12f))
                    row.addView(text(getString(R.string.task_progress, task.use_times ?: "0", task.task_count ?: "0"), 12f))
                    val done = task.isTaskFinished()
                    val label = if (done) getString(R.string.task_done) else task.button_txt?.takeIf { it.isNotEmpty() } ?: getString(R.string.task_go)
                    row.addView(button(label) { openTask(bean) }.apply { isEnabled = !done })
                }
            }
        }

        private fun text(content: String, sizeSp: Float) = TextView(requireContext()).apply {
            text = content
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }

        private fun button(label: String, onClick: () -> Unit) = Button(requireContext()).apply {
            text = label
            setOnClickListener { onClick() }
        }

        private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
    }
}
