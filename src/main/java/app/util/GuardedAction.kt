package app.util

import android.os.SystemClock

/** 连续快速点击 times 次（间隔不超过 1 秒）后才执行 action */
class GuardedAction private constructor(private val times: Int, private val action: () -> Unit) {

    private var count = 0
    private var last = 0L

    fun run() {
        val now = SystemClock.elapsedRealtime()
        count = if (now - last <= 1000L) count + 1 else 1
        last = now
        if (count >= times) {
            count = 0
            action()
        }
    }

    companion object {
        fun create(times: Int = 5, action: () -> Unit) = GuardedAction(times, action)
    }
}
