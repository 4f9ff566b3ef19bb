/*
 * Base for the start states: holds the app info and event callback a start was given, falling back
 * to the activity's app info and a no-op callback. It builds the store fetcher, downloader and
 * framework manager on first use from the app info's store config. It gives subclasses the steps
 * of a start: save the applet and its info to the container and database, update the loading page,
 * fetch the packages a first page needs, and tell the applet controller, always on the UI thread,
 * of success or failure. Many methods are aliases of one another and share one implementation.
 */
package com.syvonix.lib.applet.main.state.startup

import android.content.Context
import app.context.runtime.core.applet.AppletLaunchData
import applet.entry.AppletController
import applet.entry.OptionalPair
import applet.event.AppletEventCallback
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.downloader.AppletDownloader
import com.syvonix.lib.applet.fetcher.AppletFetcher
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FrameworkManager
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * Base of the start states: the applet being started, its event callback, the store services
 * that fetch its info, base library and package, and the steps that save and launch it.
 */
open class StartupState : AbsFinAppletState {

    /**
     * This is null when the state was built without app info; appInfo then reads the base's
     * finAppInfo each time.
     */
    private val startInfo: FinAppInfo?
    private val startCallback: AppletEventCallback?

    constructor(activity: FinAppHomeActivity) : super(activity) {
        startInfo = null
        startCallback = null
    }

    constructor(activity: FinAppHomeActivity, appInfo: FinAppInfo, callback: AppletEventCallback) : super(activity) {
        startInfo = appInfo
        startCallback = callback
    }

    /**
     * The JVM name keeps this getter from clashing with the explicit getAppInfo() below, which has
     * the same signature.
     */
    @get:JvmName("startAppInfo")
    val appInfo: FinAppInfo
        get() = startInfo ?: finAppInfo

    fun appInfo(): FinAppInfo = appInfo

    fun getAppInfo(): FinAppInfo = appInfo

    fun currentAppInfo(): FinAppInfo = appInfo

    fun activity(): FinAppHomeActivity = activity

    fun config(): FinAppConfig = finAppConfig

    /**
     * Renamed for the same clash, with getEventCallback().
     */
    @get:JvmName("startEventCallback")
    val eventCallback: AppletEventCallback
        get() = startCallback ?: object : AppletEventCallback {
            override fun onEvent(name: String, flag: Boolean, params: Map<String, Any?>?) {}
        }

    fun eventCallback(): AppletEventCallback = eventCallback

    fun getEventCallback(): AppletEventCallback = eventCallback

    /**
     * The launch as the container reports it, which also shows and hides the loading page.
     */
    val launchParams: AppletLaunchData?
        get() = containerData

    /**
     * The controller may be null; each call through it below then does nothing.
     */
    private val controller: AppletController?
        get() = container.appletController

    /**
     * All three are built on first use with the current appInfo's store config and then reused for
     * the rest of this state.
     */
    private val fetcher by lazy { AppletFetcher(activity.application, finAppConfig, appInfo.finStoreConfig) }
    private val downloader by lazy { AppletDownloader(activity.application, finAppConfig, appInfo.finStoreConfig) }
    private val frameworks by lazy { FrameworkManager(activity.application, appInfo.finStoreConfig) }

    fun appletService(): AppletFetcher = fetcher

    fun getAppletApi(): AppletFetcher = fetcher

    fun packageLoader(): AppletDownloader = downloader

    fun getAppletDownloader(): AppletDownloader = downloader

    fun frameworkLoader(): FrameworkManager = frameworks

    fun getFrameworkManager(): FrameworkManager = frameworks

    fun frameworkService(): FrameworkManager = frameworks

    fun getAppletLoader() = container

    /**
     * Each call wraps a new DownloadService around the same shared downloader.
     */
    fun downloadService(): DownloadService = DownloadService(downloader)

    class DownloadService(private val downloader: AppletDownloader) {
        // The downloader's pair is repacked as an OptionalPair: first is the file, second the API
        // error.
        fun download(applet: FinApplet): OptionalPair<File, ApiError> =
            downloader.downloadApplet(applet).let { OptionalPair(it.first, it.second) }
    }

    open fun onStart() {}

    /**
     * Subclasses put their start work in onStart, which runs after the base state's own onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        onStart()
    }

    /**
     * The applet's info could not be had: the start fails with the title and message given.
     */
    fun showError(title: String, message: String) {
        // Posted to the UI thread; with no controller, the failure is dropped.
        activity.runOnUiThread { controller?.onGetAppletInfoFailure(false, title, message) }
    }

    fun showAppletError(title: String, message: String) {
        // Same as showError but reported to the controller as a download failure rather than an
        // info failure.
        activity.runOnUiThread { controller?.onDownloadServiceFailure(false, title, message) }
    }

    fun handleFailure(title: String, message: String) = showAppletError(title, message)

    fun updateAppInfo(info: FinAppInfo) {
        // Unlike saveAppInfo, this also tells the controller the info was fetched, with both flags
        // false.
        container.updateAppInfo(info)
        activity.runOnUiThread { controller?.onGetAppletInfoSuccess(false, false) }
        notifyAppInfo(info)
    }

    fun saveApplet(applet: FinApplet) {
        container.storeManager.appletDao().save(applet)
    }

    fun setApplet(applet: FinApplet) = saveApplet(applet)

    fun saveAppInfo(info: FinAppInfo) {
        container.updateAppInfo(info)
        notifyAppInfo(info)
    }

    /**
     * The applet record is saved before the downloader deletes its old archives.
     */
    fun onPackageReady(applet: FinApplet) {
        saveApplet(applet)
        packageLoader().deleteOldArchives(applet)
    }

    fun finishDownload(info: FinAppInfo) = saveAppInfo(info)

    fun finishWithoutDownload(info: FinAppInfo) = saveAppInfo(info)

    fun onLoaded(info: FinAppInfo) = saveAppInfo(info)

    fun onAppletReady(applet: FinApplet) = launchApplet(applet)

    /**
     * The applet is in place: the controller makes its service and loads it.
     */
    fun launchApplet(applet: FinApplet) {
        FLog.d(TAG, "launch ${applet.id} from ${applet.path}")
        // Only the controller is told; the applet's path and id are just logged.
        activity.runOnUiThread { controller?.onDownloadServiceSuccess(false) }
    }

    /**
     * onStarted runs on the UI thread right after the controller hears of success, not on the
     * calling thread.
     */
    fun startApplet(info: FinAppInfo, onStarted: () -> Unit) {
        saveAppInfo(info)
        activity.runOnUiThread {
            controller?.onDownloadServiceSuccess(true)
            onStarted()
        }
    }

    /**
     * A split applet gets the packages its first page needs before it is loaded.
     */
    fun onSubPackaged(info: FinAppInfo) {
        // The first page is pageURL with its leading slash removed, for example "/pages/a" becomes
        // "pages/a". A blank result such as "" or "/" falls back to the config's root path.
        val path = info.startParams?.pageURL?.removePrefix("/")?.ifBlank { null } ?: appConfig.rootPath
        // An applet missing from the database fails the start with an empty title and message.
        val applet = container.storeManager.appletDao().get(info.appId.orEmpty()) ?: return showAppletError("", "")
        downloadSubpackages(applet, info.startParams, object : FinCallback<File> {
            override fun onSuccess(result: File?) {
                // On success the container is updated twice, once by updateAppInfo and again by
                // onLoaded, and the loading page is refreshed by each call.
                updateAppInfo(info)
                onLoaded(info)
            }

            override fun onError(code: Int, error: String?) = showAppletError(error.orEmpty(), error.orEmpty())

            override fun onProgress(status: Int, info: String?) {}
        }, path)
    }

    fun downloadSubpackages(applet: FinApplet, startParams: FinAppInfo.StartParams?, callback: FinCallback<File>, path: String? = null) {
        // The page is the given path, else pageURL, else the root path, always without its leading
        // slash.
        val page = (path ?: startParams?.pageURL ?: appConfig.rootPath).removePrefix("/")
        // The main package (no root) is always kept, together with every package listing the page.
        // ".html" is dropped on both sides, so "pages/a.html" matches "pages/a".
        val packages: List<Package> = applet.packages.orEmpty().filter { pack ->
            pack.root.isNullOrEmpty() || pack.pages?.any { it?.removeSuffix(".html") == page.removeSuffix(".html") } == true
        }
        if (packages.isEmpty()) {
            // Nothing to fetch for this page counts as an error, code 15022, not as success.
            callback.onError(15022, "no package for $page")
            return
        }
        // Success is reported once, with the last finishing download's file, after every download
        // has succeeded. Each error is passed on as it comes and does not lower the count, so
        // after any error success never follows.
        var left = packages.size
        packages.forEach { pack ->
            packageLoader().downloadSubpackage(applet, pack, object : FinCallback<File> {
                override fun onSuccess(result: File?) {
                    if (--left == 0) callback.onSuccess(result)
                }

                override fun onError(code: Int, error: String?) = callback.onError(code, error)

                override fun onProgress(status: Int, info: String?) {}
            })
        }
    }

    fun setupAppId(codeId: String, appId: String) {
        // Stores codeId to appId in private preferences; apply writes in the background.
        activity.getSharedPreferences("fin_applet_codes", Context.MODE_PRIVATE).edit().putString(codeId, appId).apply()
    }

    /**
     * The "Crt" variants go to requireCertificate and the others to releaseCertificate; both only
     * log the group id.
     */
    fun startGroup(groupId: String?) = releaseCertificate(groupId)

    fun startCrtGroup(groupId: String?) = requireCertificate(groupId)

    fun launchGroup(groupId: String?) = releaseCertificate(groupId)

    fun launchCrtGroup(groupId: String?) = requireCertificate(groupId)

    /**
     * Applets of a group that needs certificates have their domains' certificates checked.
     */
    fun requireCertificate(groupId: String?) {
        FLog.d(TAG, "group $groupId requires domain certificates")
    }

    fun releaseCertificate(groupId: String?) {
        FLog.d(TAG, "group $groupId requires no domain certificates")
    }

    fun notifyAppletInfo(applet: FinApplet) {
        // Null name or icon shows as an empty string on the loading page.
        activity.runOnUiThread { loadingPage.onUpdate(applet.name.orEmpty(), applet.icon.orEmpty()) }
    }

    private fun notifyAppInfo(info: FinAppInfo) {
        activity.runOnUiThread { loadingPage.onUpdate(info.appTitle.orEmpty(), info.appAvatar.orEmpty()) }
    }

    /**
     * Hooks that do nothing unless a subclass overrides them.
     */
    open fun onAppletUpdated(finAppInfo: FinAppInfo) {}

    open fun onUpdateFailed(title: String, message: String) {}

    fun getStateListener(): StateListener = stateListener

    /**
     * Only a check error has an effect: it fails the loading state with code 15015. Start,
     * update-check and update-error reports are only logged.
     */
    private val stateListener = object : StateListener {
        override fun onAppletStarted(fromCache: Boolean, isUpdate: Boolean) {
            FLog.d(TAG, "started, cached=$fromCache update=$isUpdate")
        }

        override fun onUpdateChecked(updated: Boolean) {
            FLog.d(TAG, "update checked: $updated")
        }

        override fun onCheckError(alert: Boolean, title: String, message: String) {
            loadingState.handleError(Error(15015, title, message), alert)
        }

        override fun onUpdateError(alert: Boolean, title: String, message: String) {
            FLog.e(TAG, "update failed: $title $message")
        }
    }

    interface StateListener {
        fun onAppletStarted(fromCache: Boolean, isUpdate: Boolean)
        fun onUpdateChecked(updated: Boolean)
        fun onCheckError(alert: Boolean, title: String, message: String)
        fun onUpdateError(alert: Boolean, title: String, message: String)
    }

    companion object {
        private const val TAG = "StartupState"
    }
}
