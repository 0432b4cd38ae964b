package app.util

import android.os.SystemClock

/** 节流：interval 内只执行第一次 */
class Debouncer private constructor(private val interval: Long) {

    private var last = 0L

    fun debounce(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return
        last = now
        action()
    }

    companion object {
        fun create(interval: Long = 500L) = Debouncer(interval)
    }
}
