/*
 * Keeps the one current start state of an applet and moves it forward as the container reports
 * progress. The AppletStarter entry points pick the first getting state: a remote, cached,
 * update-check or normal download launcher. Later reports move on to service loading, hot start,
 * success or failure. Every move goes through moveTo, which destroys the old state and creates the
 * new one; the guards in the report methods stop a finished start from going back.
 */
package com.syvonix.lib.applet.main.state

import android.view.View
import app.context.runtime.core.applet.state.AppletStarter
import app.home.state.NormalDownloadState
import app.home.state.PrepareState
import applet.event.AppletEventCallback
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.startup.CachedAppletLauncher
import com.syvonix.lib.applet.main.startup.CheckUpdateState
import com.syvonix.lib.applet.main.startup.RemoteAppletLauncher
import com.syvonix.lib.applet.main.state.result.FailureState
import com.syvonix.lib.applet.main.state.result.SuccessState
import com.syvonix.lib.applet.main.state.startup.HotStartState
import com.syvonix.lib.applet.main.state.startup.ServiceLoadingState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore

/**
 * What the container reports to the state manager during and after an applet's start.
 */
interface IFinAppletStateManager {
    fun state(): AbsFinAppletState
    fun onAppletLoaded()
    fun onServiceStarted(isHotStart: Boolean)
    fun onAppStart(startType: String, path: String)
    fun onFailure(error: Error, alert: Boolean)
    fun onPageError(page: PageCore?, error: Error)
    fun onEvent(name: String)
}

/**
 * The applet's start, one state at a time: getting the applet (download, update check, cache or
 * code), loading its service, opening its first page, then success, or failure with the error.
 */
class FinAppletStateManager(private val activity: FinAppHomeActivity) : IFinAppletStateManager, AppletStarter {

    /**
     * The first state is built here but never passed through moveTo, so the manager itself calls
     * no onCreate on it.
     */
    private var state: AbsFinAppletState = PrepareState(activity)

    override fun state(): AbsFinAppletState = state

    /**
     * Ends the current state and enters the next; states that start themselves when built are not
     * started again.
     */
    private fun moveTo(next: AbsFinAppletState, create: Boolean = true) {
        FLog.d(TAG, "${state.name} -> ${next.name}")
        val previous = state
        // The field is switched before the old state is destroyed, so state() already returns the
        // next state during the old state's onContainerDestroy and the next state's onCreate.
        state = next
        previous.onContainerDestroy()
        if (create) next.onCreate()
    }

    /**
     * A codeId without an appId goes to RemoteAppletLauncher. For example, appId null and codeId
     * "c1" take that path, while any non-empty appId, or both empty, takes NormalDownloadState.
     */
    override fun start(finAppInfo: FinAppInfo, callback: AppletEventCallback) =
        moveTo(if (finAppInfo.appId.isNullOrEmpty() && !finAppInfo.codeId.isNullOrEmpty()) {
            RemoteAppletLauncher(activity, finAppInfo, callback)
        } else {
            NormalDownloadState(activity, finAppInfo, callback)
        })

    /**
     * Same path as start; no separate download-only state exists here.
     */
    override fun download(finAppInfo: FinAppInfo, callback: AppletEventCallback) = start(finAppInfo, callback)

    override fun startWithApplet(finAppInfo: FinAppInfo, applet: FinApplet, callback: AppletEventCallback) =
        moveTo(CheckUpdateState(activity, finAppInfo, applet, callback))

    override fun startDirectly(finAppInfo: FinAppInfo, callback: AppletEventCallback) =
        moveTo(CachedAppletLauncher(activity, finAppInfo, callback))

    /**
     * The package is unpacked: its config is read and its service loaded.
     */
    override fun onAppletLoaded() {
        // The config is loaded before the move, so ServiceLoadingState is created with the
        // applet's config already read.
        activity.mAppConfig.load(activity)
        moveTo(ServiceLoadingState(activity))
    }

    override fun onServiceStarted(isHotStart: Boolean) {
        // Neither a second HotStartState nor a return from SuccessState happens, so repeated
        // service-start reports after the first are ignored.
        if (state !is HotStartState && state !is SuccessState) moveTo(HotStartState(activity, isHotStart))
    }

    override fun onAppStart(startType: String, path: String) {
        // Success is entered once; create = false means the manager does not call onCreate on
        // SuccessState.
        if (state !is SuccessState) moveTo(SuccessState(activity, startType, path), create = false)
    }

    override fun onLaunchSuccess(startType: String, path: String) = onAppStart(startType, path)

    /**
     * No guard here: failure replaces any state, even SuccessState or an earlier FailureState.
     */
    override fun onFailure(error: Error, alert: Boolean) = moveTo(FailureState(activity, error, alert), create = false)

    override fun handleError(error: Error, alert: Boolean) = onFailure(error, alert)

    /**
     * A page that failed before the applet started fails the start; later, the page shows the error.
     */
    override fun onPageError(page: PageCore?, error: Error) {
        // Before success, or with no page to show it on, the error fails the whole start without
        // an alert.
        if (state !is SuccessState || page == null) {
            onFailure(error, false)
            return
        }
        page.errorView.setTitle(error.title)
        page.errorView.visibility = View.VISIBLE
    }

    override fun onEvent(name: String) {
        // Events go only to the container's launch data; the state is not changed.
        activity.finAppletContainer.appletLaunchData.reportEvent(name)
    }

    companion object {
        private const val TAG = "FinAppletStateManager"
    }
}
