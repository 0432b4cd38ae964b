package app.experiment

import com.alvaza.app.core.MyFactory
import app.gold.ChargeMgr
import app.log.NewCashReport

val ShowAdHandler:ShowAdResult = {success,type,ext->

    if(success){
        NewCashReport.sendFinish()
    }

    var chargeMgr = MyFactory.sInstance.createInstance(ChargeMgr::class.java)
    chargeMgr.setNewerRed(false)



}
