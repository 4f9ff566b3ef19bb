/*
 * Forwards applet and page events to a server interface through the applet's FinAppHomeActivity,
 * implementing EventRecorder. Each record method takes the same path: it looks up the activity by
 * applet id, settles on a usable id, and acts only for release applets that are not
 * local-interface applets. It then hands invokeAidlServerApi a method-name string and a block.
 * Inside the block, caller values that are blank or negative are filled from the activity's
 * mFinAppInfo, and a report method is called on the block's receiver. Exceptions thrown inside the
 * block are printed and dropped, so callers never see a report failure.
 */
package com.syvonix.lib.applet.report.event

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import app.ext.util.orDefault
import sdk.applet.core.common.base.report.EventRecorder
import app.context.isLocalInterfaceApplet
import app.context.FinAppEnv

/**
 * Holds no fields, so each call depends only on its arguments and on whatever activity FinAppEnv
 * returns for the applet id at that moment. mFinAppInfo is read again on every call, so changes to
 * it show up in the next event.
 */
internal class AidlEventReporter : EventRecorder {

    override fun uploadEvents(apiServer: String, events: List<ReportEvent>) {
    }

    /**
     * Sends a page-hide record. pageId, pagePath, timestamp and extData are forwarded unchanged,
     * while the shared applet fields are completed from mFinAppInfo as traced below.
     */
    override fun recordPageHideEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        // The nullable cast yields null when FinAppEnv has no activity for this id, and the method
        // then returns without sending anything. A non-null activity of another type makes the as
        // cast throw ClassCastException, which is not caught here.
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        // A blank appletId falls back to the app id stored in the activity's info. For example,
        // appletId "  " with info.appId "a1" gives "a1", while "x9" is used as given. The activity
        // itself was still looked up with the original appletId.
        val id = if (appletId.isBlank()) info.appId else appletId

        // info.appId may be null or blank, so the fallback is checked again; with no usable id
        // nothing is reported.
        if (id.isNullOrBlank()) return

        // Only an appType equal to "release", on an applet that is not a local-interface applet,
        // reaches the server. Every other case ends the call silently.
        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {

            // The name string travels with the block. The report call inside is unqualified, so it
            // resolves on the receiver that invokeAidlServerApi gives the block.
            activity.invokeAidlServerApi("recordPageHideEvent") {
                // orDefault receives the info value as its fallback, and orEmpty turns a null info
                // value into "". A negative sequence is replaced by info.sequence: -1 becomes
                // info.sequence, while 0 or 5 are kept. The gray status sent is
                // info.isGrayVersion. apiUrl falls back to finStoreConfig's apiServer, or to ""
                // when finStoreConfig is null.
                try {
                    reportErrorEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        pageId,
                        pagePath,
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    // The failure is printed to standard error and dropped, so the caller never
                    // learns of it. Exceptions raised by invokeAidlServerApi itself sit outside
                    // this try and are not caught.
                    e.printStackTrace()
                }
                // null is the block's last expression and therefore its result value.
                null
            }
        }
    }

    /**
     * Reports a failed start with a free-form desc and a timestamp but no extData. It uses the
     * same activity lookup, id fallback and release check as the page-hide method.
     */
    override fun recordAppletStartFailEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        // An empty or null id at this point means neither the caller nor the activity's info
        // supplied one, and the event is dropped.
        if (id.isNullOrBlank()) return

        // The check happens before any server call, so applets whose appType is not "release"
        // produce no start-fail record at all.
        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {
            activity.invokeAidlServerApi("recordAppletStartFailEvent") {
                try {
                    reportPayEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        desc,
                        timestamp
                    )
                } catch (e: Exception) {
                    // Printed and discarded; the caller receives no signal that the report did not
                    // go through.
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends an applet-hide record that carries a timestamp and extData on top of the shared applet
     * fields.
     */
    override fun recordAppletHideEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        // The caller's appletId wins whenever it contains a non-whitespace character; info.appId
        // is used only for empty or whitespace ids.
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordAppletHideEvent") {
                try {
                    // A caller-given apiUrl is handed to orDefault with the configured apiServer
                    // of the applet's finStoreConfig as the fallback.
                    reportClickEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Takes the same inputs as the page-hide method. pageId and pagePath identify the page and are
     * forwarded with no fallback from mFinAppInfo.
     */
    override fun recordPageShowEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        // With no activity the event is dropped here; the class keeps no state, so nothing is held
        // back for a later send.
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordPageShowEvent") {
                try {
                    // organId falls back to info.groupId and frameworkVersion to
                    // info.frameworkVersion, each passed through orEmpty first so a null info
                    // value becomes "".
                    reportPerformanceEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        pageId,
                        pagePath,
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a launch record with timestamp and extData. Its lookup, gating and fallbacks match the
     * other record methods.
     */
    override fun recordAppletLaunchEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        // appType is compared with the exact string "release" using ==, so a value differing only
        // in letter case does not pass.
        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordAppletLaunchEvent") {
                try {
                    reportExposureEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Forwards a monitoring event. eventType, eventName and payload are strings passed through as
     * given, and payload is not parsed or checked here.
     */
    override fun recordApmMonitorEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        timestamp: Long,
        payload: String
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordApmMonitorEvent") {
                try {
                    // Only the first seven arguments are completed from mFinAppInfo; eventType,
                    // eventName, timestamp and payload come straight from the caller.
                    reportAppEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        eventType,
                        eventName,
                        timestamp,
                        payload
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a start record with desc, duration, startType and path taken unchanged from the
     * caller. Here timestamp comes before desc, the reverse of the start-fail method.
     */
    override fun recordAppletStartEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        desc: String,
        duration: Long,
        startType: String,
        path: String
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {

            activity.invokeAidlServerApi("recordAppletStartEvent") {
                try {
                    // startType and path are both Strings, so swapping them would still compile.
                    // Their order must match the receiver method's parameters.
                    reportNetworkEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        desc,
                        duration,
                        startType,
                        path
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a close record with lastTime, duration, timestamp and path. The three Long values are
     * forwarded in exactly that order.
     */
    override fun recordAppletCloseEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        lastTime: Long,
        duration: Long,
        timestamp: Long,
        path: String
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {

            activity.invokeAidlServerApi("recordAppletCloseEvent") {
                try {
                    // lastTime, duration and timestamp are all Long, so the compiler cannot catch
                    // a mix-up among them, and the order must match the receiver method.
                    reportTimingEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        lastTime,
                        duration,
                        timestamp,
                        path
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends an element-click record with a timestamp and extData; whatever extData describes about
     * the element is forwarded as the object given.
     */
    override fun recordElementClickEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        // This check is reached even when the caller passed a valid appletId, but it can only fail
        // when the info's appId was used.
        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordElementClickEvent") {
                try {
                    reportEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a share record with a timestamp and extData, under the same release and
     * local-interface gate as every other record method here.
     */
    override fun recordAppletShareEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordAppletShareEvent") {
                try {
                    reportViewEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends an applet-show record. Apart from the method name string and the receiver method
     * called, its steps match the share method above.
     */
    override fun recordAppletShowEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordAppletShowEvent") {
                try {
                    reportShareEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Reports a sandbox crash through a desc string and timestamp. There is no extData, so any
     * crash details must already be inside desc.
     */
    override fun recordSandboxCrashEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        timestamp: Long
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        // Returning here skips the crash report entirely; no exception or log entry signals that
        // it was dropped.
        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordSandboxCrashEvent") {
                try {
                    reportAdEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        desc,
                        timestamp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Reports an access exception with the url and desc the caller gives; neither string is
     * validated or shortened here.
     */
    override fun recordAccessExceptionEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        timestamp: Long
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordAccessExceptionEvent") {
                try {
                    // url and desc are both Strings, so their positions must match the receiver
                    // method's parameters; the compiler would accept them swapped.
                    reportLaunchEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        url,
                        desc,
                        timestamp
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a custom-data record in which customData, a String, follows extData and is forwarded
     * untouched.
     */
    override fun recordCustomDataEvent(
        appletId: String,
        appletVersion: String,
        sequence: Int,
        gray: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        customData: String
    ) {
        val activity =
            FinAppEnv.getActivity(appletId) as FinAppHomeActivity? ?: return

        val info = activity.mFinAppInfo
        val id = if (appletId.isBlank()) info.appId else appletId

        if (id.isNullOrBlank()) return

        if (info.appType == "release" && !info.isLocalInterfaceApplet()) {


            activity.invokeAidlServerApi("recordCustomDataEvent") {
                try {
                    // Of all the report calls here this one has the most arguments. The first
                    // seven are resolved as in every other method, and the last three are the
                    // caller's timestamp, extData and customData.
                    reportCustomEvent(
                        id,
                        appletVersion.orDefault(info.appVersion.orEmpty()),
                        if (sequence < 0) info.sequence else sequence,
                        info.isGrayVersion,
                        frameworkVersion.orDefault(info.frameworkVersion.orEmpty()),
                        organId.orDefault(info.groupId.orEmpty()),
                        apiUrl.orDefault(info.finStoreConfig?.apiServer.orEmpty()),
                        timestamp,
                        extData,
                        customData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    override fun <T : EventRecorder.Callback> registerCallback(callback: T) {

    }

    override fun fetchEvents(apiServer: String, limit: Int): List<ReportEvent>? {
        return null
    }

}
