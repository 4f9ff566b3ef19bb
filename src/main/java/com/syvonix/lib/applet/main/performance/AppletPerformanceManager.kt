package com.syvonix.lib.applet.main.performance

import app.performance.PerformanceReporter
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Keeps the start and end of each traced launch step, keyed by entry type, name and id; each ended
 * step goes to the host's performance record delegate.
 */
class AppletPerformanceManager(private val appInfo: () -> FinAppInfo) : IAppletPerformanceManager {

    val entries = LinkedHashMap<String, LongArray>()

    private fun key(p: Performance) = "${p.entryType}/${p.name}/${p.id.orEmpty()}"

    @Synchronized
    override fun traceEventStart(performance: Performance) {
        entries[key(performance)] = longArrayOf(performance.startTime, 0L)
    }

    @Synchronized
    override fun traceEventEnd(performance: Performance) {
        entries.getOrPut(key(performance)) { longArrayOf(performance.startTime, 0L) }[1] = performance.startTime
        PerformanceReporter.reportPerformance(appInfo(), performance)
    }
}
