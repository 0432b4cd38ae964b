/*
 * Sends task-module events, using UtilsMMkv booleans as sent-flags. finish_new goes out once per
 * stored flag. finish goes out once per task title per day, and only when the task's use count has
 * reached its target. getTaskType turns the page type into the numeric type field.
 */
package app.log

import app.util.DateUtils
import cm.lib.utils.UtilsMMkv
import com.alvaza.app.bean.TaskBean
import com.alvaza.app.bean.TaskPageType
import org.json.JSONObject

/**
 * 任务 task 埋点。
 */
object TaskReport : BaseReport() {

    override fun getModuleName(): String = "task"

    /** 任务类型对应的上报编号，每日设置来电秀在任务组为 1 时记为 2。 */
    fun getTaskType(taskPageType: TaskPageType, taskGroup: Int): Int {
        // TASK_SET_CALL_SHOW_EVERY_DAY gives 2 in group 1 and 4 otherwise. Page types not listed
        // give 0.
        return when (taskPageType) {
            TaskPageType.TASK_LOOK_VIDEO_EVERY_DAY -> 3
            TaskPageType.TASK_PERMISSION -> 1
            TaskPageType.TASK_FIRST_SET_CALL_SHOW -> 2
            TaskPageType.TASK_SET_WALL_EVERY_DAY -> 6
            TaskPageType.TASK_SET_CALL_SHOW_EVERY_DAY -> if (taskGroup == 1) 2 else 4
            TaskPageType.TASK_SET_RING_EVERY_DAY -> 5
            else -> 0
        }
    }

    /**
     * 新手任务完成，只上报一次。
     */
    fun sendFinishNew() {
        // The flag is read before reporting and written only after it, so later calls send
        // nothing.
        if (!UtilsMMkv.getBoolean("log_finish_new", false)) {
            reportKey("finish_new")
            UtilsMMkv.putBoolean("log_finish_new", true)
        }
    }

    /**
     * 任务完成，每个任务每天只上报一次。
     */
    fun sendFinish(taskPageType: TaskPageType, taskBean: TaskBean) {
        // The key is the day-start time, then an underscore, then the title. A new day gives a new
        // key, and tasks with the same title share one flag.
        val logKey = DateUtils.startOfDay(System.currentTimeMillis()).toString() + "_" + taskBean.title
        if (UtilsMMkv.getBoolean(logKey, false)) {
            return
        }
        // Null counts become 0. For example, task_count 3 with use_times 2 sends nothing, while
        // use_times 3 sends. task_count 0 always counts as finished.
        val taskCount = taskBean.task_count?.toInt() ?: 0
        val useTimes = taskBean.use_times?.toInt() ?: 0
        if (taskCount == 0 || useTimes >= taskCount) {
            val json = JSONObject()
            try {
                // A null task_group falls back to 2, so a daily call-show task then reports type
                // 4.
                json.put("type", getTaskType(taskPageType, taskBean.task_group ?: 2))
            } catch (_: Exception) {
            }
            reportWithParams("finish", json)
            // The flag is set only when finish was actually sent, so unfinished calls can report
            // later the same day.
            UtilsMMkv.putBoolean("${DateUtils.startOfDay(System.currentTimeMillis())}_${taskBean.title}", true)
        }
    }

}
