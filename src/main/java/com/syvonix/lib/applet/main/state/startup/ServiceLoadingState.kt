/*
 * Gets the applet's service ready before its pages run. The init block hides the game view, and
 * onCreate calls loadService. If the service is already ready, loadService returns at once. If the
 * event queue's service config is enabled, it resets and loads the service once. Otherwise it
 * requires service.html in the applet source directory and retries loading on a periodic timer. A
 * missing file is reported to loadingState as error 12002 and a timeout as 12003, and onDestroy
 * shuts the timer down.
 */
package com.syvonix.lib.applet.main.state.startup

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.syvonix.lib.applet.main.state.startup.StartupState
import app.util.PeriodicScheduler
import java.io.File
import java.util.concurrent.ScheduledExecutorService

internal class ServiceLoadingState(activity: FinAppHomeActivity) : StartupState(activity) {

    /**
     * Held so that a new loading round and onDestroy can shut down the previous executor.
     */
    private var serviceTimer: ScheduledExecutorService? = null
    /**
     * Stops a second polling loop from starting while one is running; it is cleared when the
     * service becomes ready or polling finishes.
     */
    private var isServiceLoading = false

    companion object {
        private const val TAG = "ServiceLoadingState"
    }

    init {
        activity.findViewById<View>(R.id.fin_game_view).let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadService()
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceTimer?.shutdown()
    }

    private fun loadService() {
        if (runtimeConfig.isServiceReady) {
            FLog.d(TAG, "loadService() isServiceReady")
            return
        }
        // This branch loads the service once, with no retry timer and no timeout error.
        if (eventQueue.getServiceConfig().isEnabled()) {
            containerData.reportEvent("load_service_start", sync = false)
            runtimeConfig.resetService()
            runtimeConfig.loadService(finAppInfo.startParams)
            return
        }

        // service.html
        val file = File(appConfig.getMiniAppSourcePath(activity), "service.html")
        // Error 12002 is reported and no polling starts when the file is missing.
        if (!file.exists()) {
            FLog.d(TAG, "loadService() service.html not found")
            loadingState.handleError(
                Error(12002, "", activity.getString(R.string.fin_applet_service_file_not_found)),
                false
            )
            return
        }

        if (isServiceLoading) {
            FLog.d(TAG, "loadService() service is loading")
            return
        }
        isServiceLoading = true
        serviceTimer?.shutdown()
        // 定时重试加载service，直到就绪或超时
        serviceTimer = PeriodicScheduler.schedulePeriodically(
            command = { count, schedule ->
                FLog.d(
                    TAG,
                    "loadService() period count : " + count + ", isServiceReady : " + runtimeConfig.isServiceReady
                )
                if (runtimeConfig.isServiceReady) {
                    // Each run first checks readiness; when the service is ready it stops the
                    // schedule. Otherwise it prepares the service and loads it again.
                    isServiceLoading = false
                    schedule.shutdown()
                } else {
                    containerData.reportEvent("load_service_start", sync = false)
                    runtimeConfig.prepareService()
                    runtimeConfig.loadService(finAppInfo.startParams)
                }
            },
            onFinish = {
                if (!runtimeConfig.isServiceReady) {
                    // The timeout error is raised only if the service is still not ready when the
                    // runs end. The loading flag is cleared in either case.
                    loadingState.handleError(
                        Error(12003, "", activity.getString(R.string.fin_applet_service_timeout)),
                        false
                    )
                }
                isServiceLoading = false
            },
            maxRuns = 10L,
            initialDelay = 0L,
            period = 5 * 1000L
        )
    }
}
