/*
 * Keeps one manager per activity in a weak map, recording the game config and flags for service
 * readiness and JS injection. It forwards sub-package load progress and states to the applet's
 * service through the activity's subscribeHandler, and unpacks downloaded sub-package archives
 * into the applet's source path with a value hashed from the app id. The manager holds its
 * activity only weakly, so each call that needs the activity does nothing once it has been
 * collected.
 */
package com.syvonix.lib.applet.main

import app.util.HexUtils
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.FileDownloadUtil
import com.syvonix.lib.applet.utils.RequestCallback
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * A mini game's service state: its latest game config and whether its service is ready.
 */
class AppletServiceManager private constructor(activity: FinAppHomeActivity) {

    // Weak, as the managers map keeps this object for as long as its activity is reachable.
    private val activityRef = WeakReference(activity)

    var gameConfig: String? = null
        private set
    var isGameServiceReady = false
        private set
    var isGameJsInjected = false
        private set

    fun updateGameConfig(config: String) {
        gameConfig = config
    }

    fun notifyGameServiceReady() {
        isGameServiceReady = true
    }

    fun onGameJsInjected() {
        isGameJsInjected = true
    }

    private fun sendLoadState(moduleName: String, data: JSONObject) {
        // loadTaskId is the module name's hashCode, so every event for one module carries the same
        // id; the event goes with view id 0 and no callback.
        activityRef.get()?.subscribeHandler("onLoadSubPackageTaskStateChange", data.put("loadTaskId", moduleName.hashCode()).put("name", moduleName).toString(), 0, null)
    }

    /**
     * Example: updateLoadProgress("sub", 50, 512, 1024) sends state progressUpdate, progress 50,
     * totalBytesWritten 512 and totalBytesExpectedToWrite 1024, plus the name and the id.
     */
    fun updateLoadProgress(moduleName: String, progress: Int, written: Int, total: Int) = sendLoadState(moduleName,
        JSONObject().put("state", "progressUpdate").put("progress", progress).put("totalBytesWritten", written).put("totalBytesExpectedToWrite", total))

    fun updateLoadState(moduleName: String, state: String) = sendLoadState(moduleName, JSONObject().put("state", state))

    /** Unpacks a downloaded sub-package into the applet's source, beside the main package. */
    fun handleSubPackageFile(file: File) {
        val activity = activityRef.get() ?: return
        val appId = activity.mFinAppInfo.appId.orEmpty()
        // The start and success callbacks do nothing; only a failure is logged, with the archive's
        // file name.
        FileDownloadUtil.unzipApplet(file.path, activity.mAppConfig.getMiniAppSourcePath(activity), HexUtils.md5Text("miniprogram$appId"), object : RequestCallback {
            override fun onStarted() {}
            override fun onSuccess() {}
            override fun onFailure(error: String?) = FLog.e("AppletServiceManager", "unpack ${file.name}: $error")
        })
    }

    companion object {
        /**
         * Weak keys let an activity and its manager be collected together, because the manager
         * refers back to its key only weakly.
         */
        private val managers = WeakHashMap<FinAppHomeActivity, AppletServiceManager>()

        /**
         * Synchronized, so two threads asking for the same activity share one manager.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(activity: FinAppHomeActivity): AppletServiceManager =
            managers.getOrPut(activity) { AppletServiceManager(activity) }
    }
}
