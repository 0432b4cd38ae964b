package app.util

import cm.lib.utils.UtilsLog

object LogHelper {
    fun log(tag: String, msg: String) = UtilsLog.logD(tag, msg)
}
