package app.util

object TimeFormatUtils {

    /** 11 位号码显示为 "XXX - XXXX - XXXX"，其他原样返回 */
    fun formatPhone(phone: String): String {
        if (phone.length != 11) return phone
        return phone.substring(0, 3) + " - " + phone.substring(3, 7) + " - " + phone.substring(7)
    }

    /** 秒转 "00:00" 或 "00:00:00" */
    fun formatTime(seconds: Int): String {
        val hour = seconds / 3600
        val minutes = seconds % 3600 / 60
        val sec = seconds % 60
        return if (hour > 0) String.format("%02d:%02d:%02d", hour, minutes, sec)
        else String.format("%02d:%02d", minutes, sec)
    }
}
