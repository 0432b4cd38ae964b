package app.main.task

open class TaskListener {
    open fun onTaskResult(type: Int) {

    }

    open fun onShowTitle(title: String, changed: Int, screenText: Int, type: Int, isLast: Boolean) {

    }
}
