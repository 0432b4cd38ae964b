/*
 * Keeps the most recent check-in data and uses it to decide whether today's check-in is pending.
 * Performing the check-in passes the stored check-in id to the gold reward manager as a doubled
 * reward.
 */
package app.checkin

import app.gold.ChargeMgr
import app.gold.GoldRewardType
import app.main.AppFactory
import app.task.map.TaskPageContract
import app.util.DateUtils
import app.util.LogHelper
import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.im.CMObserver
import com.alvaza.app.bean.CheckInInfo

class CheckInManager : CMObserver<Any>(), CheckInHandler {
    private var checkInInfo: CheckInInfo? = null
    private val repository = AppFactory.getInstance()
        .createInstance(TaskPageContract::class.java)

    /**
     * With no data stored yet this returns true, because isCheckedToday falls back to false.
     */
    override fun needCheckIn(): Boolean = !isCheckedToday()

    override fun onCheckIn(context: AppCompatActivity) {
        // Does nothing until updateCheckInInfo has supplied data.
        checkInInfo?.let { info ->
            AppFactory.getInstance()
                .createInstance(ChargeMgr::class.java).run {
                    receiveGold(GoldRewardType.DOUBLE_TYPE, 2, 0, info.checkin_id)
                }
        }
    }

    override fun updateCheckInInfo(bean: CheckInInfo) {
        checkInInfo = bean
    }

    private fun isCheckedToday(): Boolean {
        return checkInInfo?.let { info ->
            val checkTime = info.last_time
            val today = DateUtils.getTodayDate()
            val checkDay = DateUtils.formatDate(checkTime)
            LogHelper.log("check", "todayStr:$today,formatYMDStr:$checkDay")
            // This return exits isCheckedToday directly from inside the let block, so the elvis
            // fallback applies only when no data is stored.
            return today == checkDay
        } ?: false
    }
}
