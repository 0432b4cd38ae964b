/*
 * Reads the hit index from an ICMABTest instance; isEnabled and isDisabled return fixed constants.
 */
package app.experiment

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMABTest

object ABTestHelper {
    fun getHitIndex():Int{
        return CMLibFactory.getInstance().createInstance(ICMABTest::class.java).hitIndex
    }
    fun isEnabled():Boolean{
        return true
    }
    fun isDisabled():Boolean{
        return false
    }
}
