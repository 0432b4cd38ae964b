/*
 * Routes events by string key to lambdas tied to a lifecycle owner. register appends an entry
 * under the key and removes just that entry when its owner is destroyed. dispatch passes the same
 * params to every entry for the key, in registration order. unregister drops the key's whole list
 * at once.
 */
package com.alvaza.app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Bus {
    data class BusEntry<R>(
        val eventType: String,
        val block: (Any) -> R
    )

    private val listeners = mutableMapOf<String, MutableList<BusEntry<*>>>()

    fun <R> register(owner: LifecycleOwner, eventType: String, block: (Any) -> R) {
        listeners.getOrPut(eventType) { mutableListOf() }
        val entry = BusEntry<R>(eventType, block)
        listeners[eventType]?.add(entry)
        // Drops this entry once the owner is destroyed
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        owner.lifecycle.removeObserver(this)
                        listeners[eventType]?.remove(entry)
                    }
                    else -> {}
                }
            }

        })
    }

    /**
     * Removes every listener for the key, even those whose owners are still alive.
     */
    fun unregister(eventType: String) {
        listeners.remove(eventType)
    }

    fun dispatch(eventType: String, params: Any) {
        listeners[eventType]?.forEach {
            (it as BusEntry<Any>).block.invoke(params)
        }
    }
}
