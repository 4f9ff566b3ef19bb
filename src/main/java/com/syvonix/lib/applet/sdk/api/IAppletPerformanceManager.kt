/*
 * Receives the start and the end of each traced performance event.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.sdk.model.Performance

interface IAppletPerformanceManager {
    fun traceEventStart(performance: Performance)
    fun traceEventEnd(performance: Performance)
}
