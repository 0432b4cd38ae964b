/*
 * Callback base class with empty handlers, so subclasses override only the events they need.
 */
package app.main.task

open class TaskListener {
    open fun onTaskResult(type: Int) {

    }

    open fun onShowTitle(title: String, coin: Int, coinDetailId: Int, type: Int, isDouble: Boolean) {

    }
}
