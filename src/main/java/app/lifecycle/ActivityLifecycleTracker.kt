/*
 * Tracks the app's activities. Created activities are added to ActivityStack and destroyed ones
 * removed, while start and stop callbacks keep a count of started activities. Each count change
 * runs onStateChanged, which detects the switch between having started activities and having none
 * and calls the foreground or background hook once per switch. The state lives in companion
 * fields, so all tracker instances share one counter. register must be called with the Application
 * before any callback arrives.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.getInstance().add(activity)
        Log.i("MyLife", "onActivityCreated: " + activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.getInstance().remove(activity)
        Log.i("MyLife", "onActivityDestroyed: " + activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.i("MyLife", "onActivityPaused: " + activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        Log.i("MyLife", "onActivityResumed: " + activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // Incremented before onStateChanged, so the first start moves the count from 0 to 1 and
        // triggers onForeground.
        startedActivityCount++
        onStateChanged()
    }

    override fun onActivityStopped(activity: Activity) {
        // Dropping from 1 to 0 here makes hasStartedActivities false, which triggers onBackground.
        startedActivityCount--
        onStateChanged()
        Log.i("MyLife", "onActivityStopped: " + activity.javaClass.simpleName)
    }

    companion object {
        private var startedActivityCount = 0
        /**
         * Both flags start false, so the first onStateChanged call fires whichever hook matches
         * the current count.
         */
        private var wasBackground = false
        private var wasForeground = false


        fun hasStartedActivities(): Boolean {
            return startedActivityCount > 0
        }

        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        }

        private fun onStateChanged() {
            val newIsForeground: Boolean = hasStartedActivities()
            val newIsBackground = !newIsForeground
            // Fires only on the edge into the foreground; a second activity starting while one is
            // already started does nothing.
            if (!wasForeground && newIsForeground) {
                onForeground()
            }
            if (!wasBackground && newIsBackground) {
                onBackground()
            }
            // Saved after the checks so the next call compares against this state.
            wasForeground = newIsForeground
            wasBackground = newIsBackground
        }

        protected fun onForeground() {

        }

        protected fun onBackground() {}
    }
}
