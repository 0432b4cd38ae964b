/*
 * Declares the charge manager contract: loading the config and reading its cached fields, claiming
 * coins, and registering GoldRewardListener observers for the results.
 */
package app.gold

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.alvaza.app.bean.ChargeConfigBean
import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.UrlBean

interface ChargeMgr : ICMMgr, ICMObserver<GoldRewardListener> {

    /**
     * force defaults to false, so callers get the implementation's throttling unless they ask to
     * bypass it.
     */
    fun requestConfig(force: Boolean = false)
    fun getUrl(): UrlBean?
    fun getCheckin(): CheckInInfo?
    fun updateChargeConfig(configBean: ChargeConfigBean)
    fun isIconShow(): Boolean
    fun getIcon(): String?
    fun receiveGold(type: GoldRewardType, subType: Int, coin: Int, source_id: Int = 0, showErrorToast: Boolean = true)
    var isNewerRed: Boolean
    fun isBackUser(): Boolean
    fun getIconLink(): String?
}
