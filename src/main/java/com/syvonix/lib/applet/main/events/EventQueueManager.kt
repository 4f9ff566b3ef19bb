/*
 * Runs applet API events one at a time on the main thread, rejecting any whose name is not in
 * finAppletApiEventTypes. Priority events jump to the front, and ordinary events wait until a
 * priority event has run. An event whose handle() returns true stays current until onEventHandled
 * is called with its eventKey. Finishing an event clears the current slot and pulls the next one,
 * so the queue drains by chaining.
 */
package com.syvonix.lib.applet.main.events

import android.os.Looper
import app.context.runtime.core.applet.event.FinAppletApiEvent
import com.syvonix.lib.applet.modules.log.FLog

/**
 * event type: [finAppletApiEventTypes]
 */
class EventQueueManager {
    /**
     * Set once a priority event has been queued; a non-priority event added to an
     * empty queue then starts handling right away.
     */
    private var runningPriority = false
    private val queue by lazy { FinAppletApiEventDeque() }
    /**
     * Is null if not handling event
     */
    private var handlingEvent: FinAppletApiEvent? = null


    fun enqueue(event: FinAppletApiEvent, onFailure: () -> Unit) {
        addEvent(event, onFailure)
    }

    fun onEventHandled(key: String) {
        // A key that does not match the current event is ignored, so late or repeated callbacks
        // cannot finish another event.
        if (handlingEvent?.eventKey == key) {
            finishCurrentEvent()
        }
    }

    /**
     * Whether the event's name is one of [finAppletApiEventTypes]
     */
    private fun isSupportedEvent(event: FinAppletApiEvent): Boolean {
        val type = event.name
        // For example, "navigateTo" passes, while a blank name or "foo" is rejected.
        return !type.isBlank() && finAppletApiEventTypes.contains(type)
    }

    private fun handleEvents() {
        assert(isMainThread())
        if (queue.isEmpty()) {
            FLog.d(TAG, "handleEvents queue is empty")
            return
        }
        // Only one event may be in flight; the queued ones wait for finishCurrentEvent.
        if (handlingEvent != null) {
            FLog.d(TAG, "handleEvents handlingEvent is $handlingEvent")
            return
        }
        handlingEvent = queue.takeFirst()
        FLog.d(TAG,"handleEvents ${handlingEvent?.name}")
        val handled = handlingEvent?.handle() ?: false
        FLog.d(TAG,"handleEvents handle result $handled")
        // A false result means no completion callback will come, so the next event starts at once.
        // For example, with a queue of [A, B], if A returns false then B starts immediately; if A
        // returns true, B waits for onEventHandled(A.eventKey).
        if (handled == false) {
            finishCurrentEvent()
        }
    }

    private fun addEvent(event: FinAppletApiEvent, onFailure: () -> Unit) {
        FLog.d(TAG, "addEvent $event")
        if (!isSupportedEvent(event)) {
            onFailure()
            return
        }
        assert(isMainThread())
        if (event.isPriority()) {
            queue.addFirst(event)
            runningPriority = true
            // If current has priority event, do nothing.
            handleEvents()
        } else {
            // Before any priority event, ordinary events only pile up here and nothing runs them.
            if (queue.isEmpty()) {
                queue.addLast(event)
                if (runningPriority) {
                    handleEvents()
                }
            } else {
                queue.addLast(event)
            }
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
    private fun finishCurrentEvent() {
        handlingEvent = null
        handleEvents()
    }

    companion object {
        private const val TAG = "EventQueueManager"
    }
}
