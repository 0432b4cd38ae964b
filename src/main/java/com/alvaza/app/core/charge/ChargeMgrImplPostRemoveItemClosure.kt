/*
 * Lifecycle observer that, on destroy, removes itemId's entries from the manager's callbacks and
 * lifecycleOwners, then unregisters itself. manager and lifecycle must be set before any event
 * arrives, or the lateinit access throws.
 */
package com.alvaza.app.core.charge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.gold.ChargeConfigMgr

class ChargeMgrImplPostRemoveItemClosure : LifecycleEventObserver {
    var itemId = 0
    lateinit var manager: ChargeConfigMgr
    lateinit var lifecycle: Lifecycle
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                manager.callbacks.remove(itemId)
                manager.lifecycleOwners.remove(itemId)
                lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
