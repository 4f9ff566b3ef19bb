package com.syvonix.lib.applet.modules.profiler

import applet.event.AppletEvent

/**
 * Keeps an applet's reported launch events, in order, and those of each of its packages.
 */
class FinAppletPerformanceProfiler {

    val events = mutableListOf<AppletEvent>()

    val packageEvents = LinkedHashMap<String, MutableList<AppletEvent>>()

    @Synchronized
    fun recordEvent(event: AppletEvent) {
        events.add(event)
    }

    @Synchronized
    fun recordPackageEvent(event: AppletEvent, packName: String) {
        packageEvents.getOrPut(packName) { mutableListOf() }.add(event)
    }
}
