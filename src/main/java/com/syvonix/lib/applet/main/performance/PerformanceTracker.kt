/*
 * Turns each reported app id, event name and time into an AppletEvent and records it in a single
 * profiler. Package events also pass the package name separately.
 */
package com.syvonix.lib.applet.main.performance

import com.syvonix.lib.applet.modules.profiler.FinAppletPerformanceProfiler
import applet.event.AppletEvent

class PerformanceTracker {

    /**
     * Created on the first report and reused by every later report from this tracker.
     */
    val finAppletPerformanceProfiler: FinAppletPerformanceProfiler by lazy { FinAppletPerformanceProfiler() }

    fun reportEvent(appId: String, eventName: String, eventTime: Long) {
        val appletEvent =
            AppletEvent(appId, eventName, eventTime)
        finAppletPerformanceProfiler.recordEvent(appletEvent)
    }

    fun reportEventForPackage(appId: String, packName: String, eventName: String, eventTime: Long) {
        val appletEvent = AppletEvent(appId, eventName, eventTime)
        finAppletPerformanceProfiler.recordPackageEvent(appletEvent, packName)
    }
}
