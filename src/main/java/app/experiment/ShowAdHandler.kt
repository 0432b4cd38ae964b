/*
 * On a successful ad result, calls NewCashReport.sendFinish; on every result, clears the ChargeMgr
 * isNewerRed flag.
 */
package app.experiment

import app.main.AppFactory
import app.gold.ChargeMgr
import app.log.NewCashReport

val ShowAdHandler:ShowAdResult = {success,coin,coinDetailId->

    if(success){
        NewCashReport.sendFinish()
    }

    var chargeMgr = AppFactory.getInstance().createInstance(ChargeMgr::class.java)
    chargeMgr.isNewerRed = false



}
