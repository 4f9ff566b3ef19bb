/*
 * Final state once the applet has loaded. onCreate, called from the init block, marks the event
 * queue ready, records a "success" container event, notifies the host and the server, records a
 * start event, and finally removes the container view from root, in that order. The caller's
 * startType decides whether the process-wide open callback fires, and both startType and pagePath
 * go into the recorded start event.
 */
package com.syvonix.lib.applet.main.state.result

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.modules.common.eventRecorder

/**
 * 加载完成状态
 *
 */
internal class SuccessState(
    activity: FinAppHomeActivity,
    private val startType: String,
    private val pagePath: String
) : AbsFinAppletState(activity) {

    init {
        onCreate()
    }

    override fun onCreate() {
        super.onCreate()
        eventQueue.markReady()
        containerData.reportEvent("success", sync = false)
        notifyAppInit()
        reportSuccessEvent()
        removeLoadingView()
    }

    private fun notifyAppInit() {
        // Only "cold_start" triggers appletOpenCallback; HotStartState passes "hot_start", so hot
        // starts skip it. The "onAppInitComplete" server call is made for every start type.
        if (startType == "cold_start") {
            FinAppProcessClient.appletOpenCallback?.onAppletOpen(
                this.activity,
                this.finAppInfo.appId,
                this.finAppInfo
            )
        }
        this.activity.invokeAidlServerApi("onAppInitComplete") {
            openApplet(finAppInfo.appId)
        }
    }

    private fun reportSuccessEvent() {
        // The event carries the event queue's session id, plus the start type and page path this
        // state was created with.
        eventRecorder.recordAppletStartEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            finAppInfo.finStoreConfig.apiServer,
            eventQueue.sessionId,
            "",
            System.currentTimeMillis(),
            startType,
            pagePath
        )
    }

    private fun removeLoadingView() {
        // Removes the view returned by the activity's finAppletContainer from root, so whatever
        // lies beneath it becomes visible.
        root.removeView(activity.finAppletContainer.getView())
    }
}
