/*
 * Declares the check-in contract: store the latest check-in data, report whether today's check-in
 * is still pending, and perform the check-in.
 */
package app.checkin

import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.CheckInInfo

interface CheckInHandler : ICMMgr, ICMObserver<Any> {
    fun updateCheckInInfo(bean: CheckInInfo)
    fun onCheckIn(context: AppCompatActivity)
    fun needCheckIn(): Boolean
}
