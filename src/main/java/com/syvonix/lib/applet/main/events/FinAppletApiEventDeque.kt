/*
 * Thin LinkedList wrapper that lets callers add at either end and take from the front only.
 */
package com.syvonix.lib.applet.main.events

import app.context.runtime.core.applet.event.FinAppletApiEvent
import java.util.LinkedList

/**
 * FinAppletApiEvents 队列
 */
class FinAppletApiEventDeque{
    private val events by lazy { LinkedList<FinAppletApiEvent>() }
    fun addFirst(finAppletApiEvent: FinAppletApiEvent) {
        events.addFirst(finAppletApiEvent)
    }

    fun addLast(finAppletApiEvent: FinAppletApiEvent) {
        events.addLast(finAppletApiEvent)
    }

    fun isEmpty(): Boolean {
        return events.isEmpty()
    }

    fun takeFirst(): FinAppletApiEvent {
        // LinkedList.removeFirst throws on an empty list, so callers must check isEmpty first.
        return events.removeFirst()
    }
}
