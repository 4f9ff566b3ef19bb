/*
 * Declares recording of applet and page events plus fetching and uploading stored ReportEvent
 * lists per API server. Every record method starts with the same seven arguments: applet id,
 * applet version, sequence, gray flag, framework version, organ id and API URL. The event's own
 * fields follow them. registerCallback accepts any Callback subtype.
 */
package sdk.applet.core.common.base.report

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

/**
 * Every record method takes its timestamp as an argument, so each event carries the time the
 * caller passes.
 */
interface EventRecorder {

    fun uploadEvents(apiServer: String, events: List<ReportEvent>)

    /**
     * Page events add pageId and pagePath to the shared arguments; recordPageShowEvent takes the
     * same list.
     */
    fun recordPageHideEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)

    /**
     * Here desc comes before timestamp, the reverse of recordAppletStartEvent, so positional
     * callers must keep each method's own order.
     */
    fun recordAppletStartFailEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)

    fun recordAppletHideEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun recordPageShowEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)

    fun recordAppletLaunchEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    /**
     * The APM event carries its data as eventType, eventName and a payload string instead of
     * extData.
     */
    fun recordApmMonitorEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, eventType: String, eventName: String, timestamp: Long, payload: String)

    /**
     * The only record method with startType; like recordAppletCloseEvent, it also takes a duration
     * and a path.
     */
    fun recordAppletStartEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, desc: String, duration: Long, startType: String, path: String)

    /**
     * lastTime, duration and timestamp are adjacent Longs, so passing them in the wrong order by
     * position still compiles.
     */
    fun recordAppletCloseEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, lastTime: Long, duration: Long, timestamp: Long, path: String)

    fun recordElementClickEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun recordAppletShareEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun recordAppletShowEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun recordSandboxCrashEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)

    fun recordAccessExceptionEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, timestamp: Long)

    /**
     * customData is a separate String next to extData, not a field inside it.
     */
    fun recordCustomDataEvent(appletId: String, appletVersion: String, sequence: Int, gray: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, customData: String)

    /**
     * Callback declares no methods, so any marker implementation is accepted.
     */
    fun <T : EventRecorder.Callback> registerCallback(callback: T)

    /**
     * The result is nullable, so callers must handle null separately from an empty list.
     */
    fun fetchEvents(apiServer: String, limit: Int): List<ReportEvent>?

    interface Callback
}
