/*
 * Chooses which check-in dialog state applies now: new user first, then returning user, then
 * pending daily check-in. It also records, for each state, whether that dialog was already shown.
 * The two daily states use keys suffixed with today's date, so their shown flags reset each day,
 * while the new-user flag is stored once.
 */
package app.checkin

import app.experiment.ABTestHelper
import app.gold.ChargeMgr
import app.main.AppFactory
import app.util.DateUtils
import cm.lib.utils.UtilsMMkv

/*
 * State codes: 0 new user, 1 daily check-in, 2 returning user, -1 none.
 */
object CheckInState {
    private const val KEY_NEW_USER = "key_new_user"
    private const val CHECK_IN = "key_check_in"
    private const val COME_BACK = "key_come_back"

    fun getCheckInStateSimple(): Int {
        val chargeMgr = AppFactory.getInstance()
            .createInstance(ChargeMgr::class.java)
        if (chargeMgr.isNewerRed) return 0
        if (chargeMgr.isBackUser()) return 2
        val needCheckIn = AppFactory.getInstance()
            .createInstance(CheckInHandler::class.java).run {
                needCheckIn()
            }
        if (needCheckIn) return 1
        return -1
    }

    fun getCheckInState(): Int {
        val chargeMgr = AppFactory.getInstance()
            .createInstance(ChargeMgr::class.java)
        // Unlike getCheckInStateSimple, a new user falls through to the later checks when the
        // experiment is enabled.
        if (chargeMgr.isNewerRed && !ABTestHelper.isEnabled()) return 0
        if (chargeMgr.isBackUser()) return 2
        val needCheckIn = AppFactory.getInstance()
            .createInstance(CheckInHandler::class.java).run {
                needCheckIn()
            }
        if (needCheckIn) return 1
        return -1
    }

    fun markShown(state: Int) {
        when (state) {
            0 -> UtilsMMkv.putBoolean(KEY_NEW_USER, false)
            // State 1 is stored as true and read back negated. State 2 is stored as false against
            // a default of true. Either way, shouldShow returns false for that state after
            // markShown on the same day.
            1 -> UtilsMMkv.putBoolean("$CHECK_IN-${DateUtils.getTodayDate()}", true)
            2 -> UtilsMMkv.putBoolean("$COME_BACK-${DateUtils.getTodayDate()}", false)
        }
    }

    fun shouldShow(state: Int): Boolean {
        return when (state) {
            0 -> UtilsMMkv.getBoolean(KEY_NEW_USER, true)
            1 -> UtilsMMkv.getBoolean("${CHECK_IN}-${DateUtils.getTodayDate()}", false).not()
            2 -> UtilsMMkv.getBoolean("${COME_BACK}-${DateUtils.getTodayDate()}", true)
            else -> false
        }
    }
}
