package app.lifecycle

import android.app.Activity

/** 当前存活的 Activity 栈 */
class ActivityStack private constructor() {

    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val sInstance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = sInstance
    }
}
