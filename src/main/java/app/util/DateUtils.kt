package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    private const val PATTERN_DAY = "yyyy-MM-dd"

    /** 今天，yyyy-MM-dd */
    fun getTodayDate(): String = formatDate(System.currentTimeMillis())

    /** 时间戳(毫秒)转 yyyy-MM-dd */
    fun formatDate(time: Long): String = SimpleDateFormat(PATTERN_DAY, Locale.getDefault()).format(Date(time))

    /** 当天 0 点的时间戳 */
    fun startOfDay(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
