package app.checkin

import c.b.a.d_2
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CheckInInfo

interface CheckInHandler : ICMMgr, ICMObserver<Any> {
    fun updateCheckInInfo(bean: CheckInInfo)
    fun onCheckIn(context: d_2)
    fun needCheckIn(): Boolean
}
