/*
 * Callbacks with empty default bodies, so observers override only the events they need: the full
 * list, a single-row change, or a load failure.
 */
package app.task.map

import com.alvaza.app.bean.TaskPageBean

open class TaskPageListener {

    open fun onTaskListReady(list: List<TaskPageBean>) {}

    open fun onSignChanged(index: Int, bean: TaskPageBean) {}

    open fun onPersonChanged(index: Int, bean: TaskPageBean) {}

    open fun onLoadFailed() {}

    open fun onH5Changed(index: Int, bean: TaskPageBean) {}

}
