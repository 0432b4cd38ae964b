/*
 * Queues alert callbacks by id, each bound to a lifecycle owner, and runs at most one each time
 * the timer completes. showAlert stores the callback and owner, then restarts the timer. On
 * completion the highest id runs only if its owner is resumed. Destroying an owner drops its
 * entry, and clear empties both maps and stops the timer.
 */
package com.alvaza.app.core.alert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.mine.loading.AlertMgr

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.`in`.ICMTimerListener

class AlertMgrImpl: AlertMgr {
    private var timer: ICMTimer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
    var callbacks = mutableMapOf<Int, () -> Unit>()
    private val lifecycleOwners = mutableMapOf<Int, LifecycleOwner>()
    override fun showAlert(lifecycleOwner: LifecycleOwner, id: Int, block: () -> Unit) {
        // Reusing an id replaces the earlier callback and owner for that id.
        callbacks[id] = block
        lifecycleOwners[id] = lifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                    callbacks.remove(id)
                    lifecycleOwners.remove(id)
                    lifecycle.removeObserver(this)
                }
            }
        })
        restartTimer()
    }

    override fun restartTimer() {
        // With nothing queued the timer is not restarted.
        if (callbacks.isEmpty()) return
        timer.stop()
        // The old timer is stopped and replaced, so each showAlert starts the wait anew.
        timer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
        timer.start(1000, 0, object : ICMTimerListener {
            override fun onComplete(mark: Long) {
                // Runs the callback with the highest id once its owner is resumed
                val last = callbacks.maxByOrNull { it.key }
                val id = last?.key ?: return
                val owner = lifecycleOwners[id]
                val callback = callbacks[id]
                // Example: ids 3 and 7 are queued and the owner of 7 is paused; nothing runs, and
                // 3 is not tried either until a later restart.
                if (owner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                    lifecycleOwners.remove(id)
                    callbacks.remove(id)
                    callback?.invoke()
                }
            }

        })
    }

    override fun clear() {
        callbacks.clear()
        timer.stop()
        lifecycleOwners.clear()
    }
}
