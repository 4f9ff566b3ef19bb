/*
 * Keeps a list of lifecycle observers. On each moveTo it records the state and calls the matching
 * hook on every observer, without checking the order of states.
 */
package com.syvonix.lib.applet.lifecycle

import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import java.util.concurrent.CopyOnWriteArrayList

class LifecycleRegistry {

    private val observers = CopyOnWriteArrayList<LifecycleObserver>()

    var currentState: LifecycleState = LifecycleState.INITIALIZED
        private set

    fun addObserver(observer: LifecycleObserver) {
        // Adding the same observer again is ignored, so it never gets a hook twice per move.
        observers.addIfAbsent(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun moveTo(state: LifecycleState) {
        // Set before dispatch, so an observer that reads currentState inside its hook sees the new
        // state.
        currentState = state
        // Iterates a snapshot, so observers added or removed during dispatch take effect from the
        // next move.
        observers.forEach {
            when (state) {
                LifecycleState.CREATED -> it.onCreate()
                LifecycleState.STARTED -> it.onStart()
                LifecycleState.RESUMED -> it.onResume()
                LifecycleState.PAUSED -> it.onPause()
                LifecycleState.STOPPED -> it.onStop()
                LifecycleState.DESTROYED -> it.onDestroy()
                // Moving back to INITIALIZED updates the state but calls no hook.
                LifecycleState.INITIALIZED -> Unit
            }
        }
    }
}
