package com.syvonix.lib.applet.main.event

/**
 * The applet's launch events with their times, of the applet and of each of its packages.
 */
class FinAppletEventManager {

    val events = mutableListOf<Triple<String, String?, Long>>()

    @Synchronized
    fun recordEvent(appId: String?, eventName: String, timestamp: Long) {
        events += Triple(eventName, null, timestamp)
    }

    @Synchronized
    fun recordPackageEvent(appId: String?, packageName: String, eventName: String, timestamp: Long) {
        events += Triple(eventName, packageName, timestamp)
    }
}
