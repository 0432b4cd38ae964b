package app.util

import android.os.SystemClock

/** 点赞数等计数：过万显示为 1.2w */
fun formatCount(count: Int): String =
    if (count < 10000) count.toString() else String.format("%.1fw", count / 10000f)

private var lastBlockedKey: List<Any?>? = null
private var lastBlockedTime = 0L

/** 防抖：同样的参数在 500ms 内重复调用时返回 true */
fun isBlocked(vararg keys: Any?): Boolean {
    val key = keys.toList()
    val now = SystemClock.elapsedRealtime()
    val blocked = key == lastBlockedKey && now - lastBlockedTime < 500L
    lastBlockedKey = key
    lastBlockedTime = now
    return blocked
}

fun isNullOrEmpty(value: Any?): Boolean = when (value) {
    null -> true
    is CharSequence -> value.isEmpty()
    is Collection<*> -> value.isEmpty()
    is Map<*, *> -> value.isEmpty()
    is Array<*> -> value.isEmpty()
    else -> false
}

fun CharSequence?.isNotEmpty(): Boolean = this != null && length > 0
