/*
 * Runs one applet inside its host activity. It picks a start or launch path by applet type and
 * reacts to the results of fetching applet info and downloading the service. Once the service can
 * be created, it builds the API registries and the service view, syncs packages, and then forwards
 * lifecycle calls, activity results, intents and network changes to them. Most collaborators are
 * read from the activity's container each time they are used, while the entry, state, event,
 * update and download helpers are created lazily, once per loader. Most calls that touch the
 * service or the registries go through runIfInitialized, so they do nothing until createIfNeeded
 * has run initializeApplet. Launch events go both to an event recorder and to performance tracing,
 * and finishing events move the state manager forward.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.util.Log
import android.webkit.ValueCallback
import com.syvonix.lib.applet.R
import app.api.core.AppApiRegistry
import app.api.core.WebApiRegistry
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.debug.remote.RemoteDebugger as DebugUtil
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.AppletUpdateManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.PageManager
import com.syvonix.lib.applet.main.ServiceLoadingHandler
import com.syvonix.lib.applet.main.event.FinAppletEventManager
import applet.event.AppletEventCallback
import app.context.isLocalApplet
import app.context.isLocalAssetsApplet
import app.context.isOfflineApplet
import applet.entry.AppletController
import applet.entry.FinAppletLoadEntry
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.state.IFinAppletStateManager
import com.syvonix.lib.applet.main.state.result.FailureState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import app.ext.util.orDefault
import app.ext.util.parseQuery
import app.ext.util.replaceAppletName
import com.syvonix.lib.applet.modules.log.FLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import applet.store.api.AppletStoreApiProvider
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.store.manager.StoreManager
import com.syvonix.lib.applet.downloader.AppSyncManager as AppletSyncManager
import com.syvonix.lib.applet.downloader.AppletDownloader as FinAppDownloader
import app.context.runtime.core.applet.state.AppletStarter
import com.syvonix.lib.applet.page.PageView
import app.util.AppStorageUtil
import com.syvonix.lib.applet.utils.HandlerUtil
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Besides the controller methods, it keeps some launch state per loader: whether the service has
 * started, onServiceReadyDone params waiting for the service to load, and whether the privacy
 * setting was already requested.
 */
class AppletLoader(private val activity: FinAppHomeActivity) : AppletController {
    /**
     * Sends each event from the load entry into onFinAppletEvent by named arguments, so
     * packageName and timestamp take the defaults declared for that method in the controller
     * interface.
     */
    val finAppletEventCallback: AppletEventCallback by lazy {
        object : AppletEventCallback {
            override fun onEvent(eventName: String, isFinish: Boolean, extra: Map<String, Any?>?) {
                onFinAppletEvent(eventName, isFinish = isFinish, extra = extra)
            }
        }
    }

    /**
     * Built on first use with the callback above, so the progress that the entry reports reaches
     * the tracing and state handling in onFinAppletEvent.
     */
    val finAppletLoadEntry: FinAppletLoadEntry by lazy { FinAppletLoadEntry(activity, finAppletEventCallback) }

    val finAppletStateManager: FinAppletStateManager by lazy {
        FinAppletStateManager(activity)
    }

    val finAppletEventManager: FinAppletEventManager by lazy {
        FinAppletEventManager()
    }

    val appletUpdateManager: AppletUpdateManager by lazy { AppletUpdateManager(activity) }

    /**
     * The config objects are read from the container when this is first used; if the container
     * later holds different config objects, this instance keeps the first ones.
     */
    val finAppDownloader: FinAppDownloader by lazy {
        FinAppDownloader(
            activity.application,
            finAppConfig,
            finStoreConfig
        )
    }

    /**
     * These three are assigned only in initializeApplet; reading them before that throws, which is
     * why most callers check through runIfInitialized first.
     */
    private lateinit var apisManager: AppApiRegistry
    private lateinit var webApisManager: WebApiRegistry
    lateinit var appService: AppServiceView
    /**
     * Params of an onServiceReadyDone call that came before the service finished loading; only the
     * latest such call is kept, and onServiceReady sends it.
     */
    private var pendingServiceParams: String? = null
    /**
     * Set by onServiceStart; onServiceReady reports the start to the state manager only while this
     * is still false, so one of the two paths reports it.
     */
    private var serviceStarted = false
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Set as soon as the request is queued, whatever its result, so this loader makes at most one
     * privacy request and does not retry a failed one.
     */
    private var privacyRequested = false

    /**
     * Read when the loader is constructed, so activity.finAppletContainer must already exist at
     * that point; the record itself is initialised later, in initializeApplet.
     */
    private val launchRecord = container.appDataSource

    /**
     * Counts a use of a stored release applet. Other types, a blank id or no stored record leave
     * everything unchanged. For example, a stored numberUsed of 4 becomes 5, the last-used time
     * becomes now, and the used-applet cache records the applet for the configured user. It is
     * called only after syncApplet has loaded the packages.
     */
    fun reportAppletUsage() {
        if (finAppInfo.appType != "release") {
            return
        }
        val appId = finAppInfo.appId
        if (appId.isNullOrBlank()) {
            return
        }
        val appletDao = storeManager.appletDao()
        val applet = storeManager.appletDao().get(appId)
        if (applet != null) {
            applet.numberUsed = applet.numberUsed + 1
            applet.timeLastUsed = System.currentTimeMillis()
            appletDao.save(applet)
            storeManager.usedAppletCache().recordUsed(applet, finAppConfig.userId)
        }
    }

    /**
     * The observer is created once and kept, so unregisterLifecycleObserver removes the same
     * instance that was added.
     */
    private fun registerLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = AppletLifecycleObserver()
        }
        activity.lifecycleRegistry.addObserver(lifecycleObserver!!)
    }

    private val appConfig: AppConfig
        get() = container.appConfig

    /**
     * Asks the store for the applet's privacy setting only for applets that are not local,
     * local-assets or offline and whose privacySettingType is 2, and at most once per loader. The
     * request is asynchronous; when the response carries data, it is saved through the privacy
     * setting DAO.
     */
    private fun requestPrivacySetting() {
        if (finAppInfo.isLocalApplet()
            || finAppInfo.isLocalAssetsApplet()
            || finAppInfo.isOfflineApplet()
        ) {
            return
        }
        if (finAppInfo.privacySettingType != 2) {
            return
        }

        if (privacyRequested) {
            return
        }

        AppletStoreApiProvider.getStoreApi().getAppletPrivacy(
            gSon.toJson(finAppInfo.finStoreConfig),
            finAppInfo.appId
        ).enqueue(object : Callback<ApiResponse<PrivacySetting>> {
            override fun onFailure(call: Call<ApiResponse<PrivacySetting>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                Log.e(TAG, "getAppletPrivacySetting fail", t)
            }

            override fun onResponse(
                call: Call<ApiResponse<PrivacySetting>>,
                response: Response<ApiResponse<PrivacySetting>>
            ) {
                if (response.isSuccessful) {
                    val privacySettingApiResponse = response.body() as ApiResponse<PrivacySetting>
                    if (privacySettingApiResponse.data != null) {
                        storeManager.privacySettingDao().save(privacySettingApiResponse.data!!)
                    }
                    Log.d(TAG, "getAppletPrivacySetting success")
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiResponse = response.errorBody()?.string()
                    // For a failed response, the error body text is parsed. Its error field
                    // becomes the logged message when it is not blank; otherwise the raw body text
                    // is used. For example, a body whose error field is empty is logged as is.
                    val error = apiResponse.getResponseError()?.error?.takeIf { it.isNotBlank() } ?: apiResponse
                    Log.e(TAG, "getAppletPrivacySetting fail", Throwable(error))
                }
            }
        })
        // This runs right after the enqueue and before any response, so a second call while the
        // request is still in flight also returns early.
        privacyRequested = true
    }

    private val finAppConfig: FinAppConfig
        get() = container.finAppConfig

    private val finAppInfo: FinAppInfo
        get() = container.finAppInfo

    private val container: AppletContainer
        get() = activity.finAppletContainer

    private val launchPath: String
        get() = container.launchPath

    private val finStoreConfig: FinStoreConfig
        get() = container.finStoreConfig

    private val launchParams: String?
        get() = container.launchParams

    /**
     * The non-null assertion throws if the container has no loading handler when onServiceLoading
     * reads this.
     */
    private val serviceLoadingHandler: ServiceLoadingHandler
        get() = container.serviceLoadingHandler!!

    private val pageManager: PageManager?
        get() = container.pageManager

    /**
     * Builds the payload sent with onAppEnterForeground. With a top page, its path loses the query
     * and a trailing .html, and the query is parsed separately: "pages/index.html?id=3" gives path
     * "pages/index" and the parsed form of "id=3". Without a page, the start params supply the
     * path, query and referrer. With neither, the map is empty.
     */
    private fun buildPageInfo(): MutableMap<String, Any?> {
        val pageInfo = mutableMapOf<String, Any?>()
        val page = container.topPage
        if (page != null) {
            pageInfo["path"] = page.pagePath?.substringBefore("?")?.removeSuffix(".html")
            pageInfo["query"] = if (page.pagePath?.contains("?") == true) {
                page.pagePath.substringAfter("?").parseQuery()
            } else {
                null
            }
            if (finAppInfo.startParams?.referrerInfo != null) {
                pageInfo["referrerInfo"] = finAppInfo.startParams?.referrerInfo
            }
            // The relaunch key is present only when the container reports a relaunch; otherwise it
            // is left out rather than set to false.
            if (container.isRelaunch()) {
                pageInfo["relaunch"] = true
            }
        } else if (finAppInfo.startParams != null) {
            pageInfo["path"] = finAppInfo.startParams!!.pageURL
            pageInfo["query"] = finAppInfo.startParams!!.launchParams?.parseQuery()
            pageInfo["referrerInfo"] = finAppInfo.startParams?.referrerInfo
        }
        return pageInfo
    }

    private val storeManager: StoreManager
        get() = StoreManager.getInstance(activity.application)

    /**
     * The order matters here. The container is initialised and prepared before the registries are
     * built. apisManager is registered before AppServiceView takes it. The service view is
     * assigned before the container attaches it, and from then on isAppServiceReady is true, so
     * createIfNeeded will not run this again. syncApplet only starts the sync; its result arrives
     * later through callbacks.
     */
    private fun initializeApplet() {
        FLog.d(TAG, "onCreate")
        container.initApplet(finAppInfo.appId, launchPath, launchParams, finAppConfig)
        container.prepare()

        apisManager = AppApiRegistry(activity, this, appConfig)
        apisManager.register()

        webApisManager = WebApiRegistry(activity, this, appConfig)
        webApisManager.register()

        appService = AppServiceView(activity, this, apisManager)
        registerLifecycleObserver()
        launchRecord.init(activity.application)
        syncApplet()

        // In preload mode, only the service view and the app API registry are handed to the
        // container; the web registry is not passed.
        if (container.isPreloadMode()) {
            container.attachPreloaded(appService, apisManager)
        } else {
            container.attach(webApisManager, apisManager, appService)
        }
    }

    /**
     * Only appService is checked, but initializeApplet assigns it after both registries, so a true
     * result means all three lateinit fields are set.
     */
    private fun isAppServiceReady(): Boolean {
        return ::appService.isInitialized
    }

    /**
     * Marks the state as created, then chooses between the entry's startApplet and launchApplet.
     * Local-assets and local applets are launched. Offline applets are started when they are of
     * type release and launched otherwise. Remote release applets are started, the other listed
     * types are launched, and any other type throws IllegalArgumentException; for example, "trial"
     * launches and "beta" throws.
     */
    override fun loadApplet(finAppInfo: FinAppInfo) {
        FLog.d(TAG, "onCreate isLocalApplet appType=${finAppInfo.appType}")
        finAppletStateManager.state().onCreate()
        if (finAppInfo.isLocalAssetsApplet()) {
            FLog.d(TAG, "onCreate isLocalAssetsApplet")
            finAppletLoadEntry.launchApplet(finAppInfo)
            return
        }
        if (finAppInfo.isLocalApplet()) {
            FLog.d(TAG, "onCreate isLocalApplet")
            finAppletLoadEntry.launchApplet(finAppInfo)
            return
        }
        if (finAppInfo.isOfflineApplet()) {
            if (finAppInfo.appType == "release") {
                finAppletLoadEntry.startApplet(finAppInfo)
            } else {
                finAppletLoadEntry.launchApplet(finAppInfo)
            }
            return
        }
        when (finAppInfo.appType) {
            "temporary" -> finAppletLoadEntry.launchApplet(finAppInfo)
            "development" -> finAppletLoadEntry.launchApplet(finAppInfo)
            "trial" -> finAppletLoadEntry.launchApplet(finAppInfo)
            "release" -> finAppletLoadEntry.startApplet(finAppInfo)
            "review" -> finAppletLoadEntry.launchApplet(finAppInfo)
            "remoteDebug" -> finAppletLoadEntry.launchApplet(finAppInfo)
            else -> throw IllegalArgumentException("Unknown appType=${finAppInfo.appType}")
        }
    }

    override fun isAppServiceInitialized(): Boolean {
        return ::appService.isInitialized
    }

    /**
     * The privacy request is made on the caller's thread, while the update manager is called on
     * the UI thread.
     */
    override fun onGetAppletInfoSuccess(isHideSplash: Boolean, isHideNavBar: Boolean) {
        requestPrivacySetting()
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoResult(isHideSplash, isHideNavBar)
        }
    }

    /**
     * Without a splash screen, the state fails with code 11004 and the download-failed text when
     * message is blank. With a splash screen, the state is left as it is and only the update
     * manager hears of the failure.
     */
    override fun onDownloadServiceFailure(hadSplashScreen: Boolean, title: String, message: String) {
        if (!hadSplashScreen) {
            finAppletStateManager.onFailure(
                Error(
                    11004,
                    title,
                    message.ifBlank {
                        activity.getString(R.string.fin_applet_service_exception_download_failed)
                    }
                ),
                false
            )
        }
        activity.runOnUiThread {
            appletUpdateManager.onDownloadServiceResult(hadSplashScreen, false)
        }
    }

    /**
     * Null info fields are sent as empty strings. The extra launch info spans from
     * launchRecord.launchTime, which is stamped on the first foreground notice, to now, and adds
     * the top page path or an empty string.
     */
    override fun reportLaunchEvent() {
        val finishTime = System.currentTimeMillis()
        eventRecorder.recordAppletLaunchEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            finStoreConfig.apiServer,
            finishTime,
            ExtDataEventInfo.createExtLaunchInfo(launchRecord.launchTime, finishTime, container.topPage?.pagePath ?: "")
        )
    }

    /**
     * Unlike a download failure, this reports failure code 15015 to the state manager in every
     * case and passes the splash flag along with it.
     */
    override fun onGetAppletInfoFailure(hadSplashScreen: Boolean, title: String, message: String) {
        FLog.d(
            TAG,
            "onGetAppletInfoFailure title=$title message=$message hasDownloadedApplet=$hadSplashScreen"
        )

        finAppletStateManager.onFailure(
            Error(
                15015,
                title,
                message
            ),
            hadSplashScreen
        )
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoResult(hadSplashScreen, false)
        }
    }

    /**
     * Runs action with this loader as its receiver once the service view exists. Otherwise it runs
     * onHandleEmpty when one is given, so callers that pass none simply drop the call.
     */
    override fun runIfInitialized(action: AppletController.() -> Unit, onHandleEmpty: (() -> Unit)?) {
        if (isAppServiceReady()) action(this)
        else onHandleEmpty?.invoke()
    }

    /**
     * Records the event under the app id, at package level when a package name is given. Known
     * names are then mapped to trace starts and ends, and each start/done pair uses the same
     * category and name; for example, "download_applet_done" ends "loadPackage"/"downloadPackage"
     * with the package size. Unlisted names are only recorded.
     */
    override fun onFinAppletEvent(
        eventName: String,
        packageName: String?,
        timestamp: Long,
        isFinish: Boolean,
        extra: Map<String, Any?>?
    ) {
        if (packageName == null) {
            finAppletEventManager.recordEvent(finAppInfo.appId, eventName, timestamp)
        } else {
            finAppletEventManager.recordPackageEvent(finAppInfo.appId, packageName, eventName, timestamp)
        }
        val performanceManager: IAppletPerformanceManager = launchRecord.performanceManager
        // packageSize in extra must be a Long or absent, since any other type makes this cast
        // throw; syncApplet passes text?.toLong(), which fits.
        val packageSize = extra?.get("packageSize") as Long?
        when (eventName) {
            "start" -> performanceManager.traceEventStart(
                Performance("navigation", "appLaunch", startTime = timestamp)
            )
            "success" -> performanceManager.traceEventEnd(
                Performance("navigation", "appLaunch", startTime = timestamp)
            )
            "get_applet_info_start" -> performanceManager.traceEventStart(
                Performance("navigation", "appInfo", startTime = timestamp)
            )
            "get_applet_info_done" -> performanceManager.traceEventEnd(
                Performance("navigation", "appInfo", startTime = timestamp)
            )
            "get_framework_info_start" -> performanceManager.traceEventStart(
                Performance("navigation", "frameworkInfo", startTime = timestamp)
            )
            "get_framework_info_done" -> performanceManager.traceEventEnd(
                Performance("navigation", "frameworkInfo", startTime = timestamp)
            )
            "download_framework_start" -> performanceManager.traceEventStart(
                Performance("loadPackage", "downloadFramework", startTime = timestamp)
            )
            "download_framework_done" -> performanceManager.traceEventEnd(
                Performance("loadPackage", "downloadFramework", startTime = timestamp, packageSize = packageSize)
            )
            "unzip_framework_start" -> performanceManager.traceEventStart(
                Performance("loadPackage", "unzipFramework", startTime = timestamp)
            )
            "unzip_framework_done" -> performanceManager.traceEventEnd(
                Performance("loadPackage", "unzipFramework", startTime = timestamp, packageSize = packageSize)
            )
            "download_applet_start", "download_sub_package_start" -> performanceManager.traceEventStart(
                Performance("loadPackage", "downloadPackage", packageName, timestamp, packageName = packageName)
            )
            "download_applet_done", "download_sub_package_done" -> performanceManager.traceEventEnd(
                Performance(
                    "loadPackage", "downloadPackage", packageName, timestamp,
                    packageName = packageName, packageSize = packageSize
                )
            )
            "unzip_applet_start", "unzip_sub_package_start" -> performanceManager.traceEventStart(
                Performance("loadPackage", "unzipApp", packageName, timestamp, packageName = packageName)
            )
            "unzip_applet_done", "unzip_sub_package_done" -> performanceManager.traceEventEnd(
                Performance(
                    "loadPackage", "unzipApp", packageName, timestamp,
                    packageName = packageName, packageSize = packageSize
                )
            )
            "launch_applet_start" -> performanceManager.traceEventStart(
                Performance("inner", "processLaunch", startTime = timestamp)
            )
            "launch_applet_done" -> performanceManager.traceEventEnd(
                Performance("inner", "processLaunch", startTime = timestamp)
            )
        }
        // Only finishing events advance the state manager; the others only feed the recorder and
        // the tracing.
        if (isFinish) {
            finAppletStateManager.onEvent(eventName)
        }
    }

    /**
     * Tells the service to hang for the current view, but only once the service view exists and
     * has loaded; before that, going to the background sends nothing.
     */
    private fun notifyAppEnterBackground() {
        if (isAppServiceReady() && appService.isLoaded()) {
            runIfInitialized({
                appService.notifySubscribeHandler(
                    "onAppEnterBackground",
                    "{\"mode\":\"hang\"}",
                    pageManager?.currentViewId()
                )
            })
        }
    }

    /**
     * Along with the foreground notice, this stamps launchTime the first time the loaded service
     * gets one, and reportLaunchEvent measures launch duration from that stamp.
     */
    private fun notifyAppEnterForeground(pageInfo: String?) {
        if (isAppServiceReady() && appService.isLoaded()) {
            runIfInitialized({
                appService.notifySubscribeHandler(
                    "onAppEnterForeground",
                    pageInfo,
                    pageManager?.currentViewId()
                )
            })
            if (launchRecord.launchTime == 0L) {
                launchRecord.launchTime = System.currentTimeMillis()
            }
        }
    }

    private fun unregisterLifecycleObserver() {
        lifecycleObserver?.let {
            activity.lifecycleRegistry.removeObserver(it)
        }
    }

    /**
     * Called from onServiceStart, and from onServiceReady when onServiceStart has not run.
     */
    private fun notifyServiceStarted() {
        finAppletStateManager.onServiceStarted(false)
    }

    override fun notifyPageSubscribeHandler(
        event: String?,
        params: String?,
        viewIds: IntArray?
    ) {
        FLog.d(
            "FinAppletLoader",
            String.format("notifyPageSubscribeHandler(%s, %s, %s)", viewIds?.contentToString(), event, params)
        )
        // This does nothing when the container has no page manager.
        pageManager?.notifyPageSubscribeHandler(event, params, viewIds)
    }

    override fun notifyServiceLoadPackageJs(
        packages: List<Package>,
        valueCallback: ValueCallback<String>
    ) {
        // This calls appService directly, without runIfInitialized, so calling it before
        // initializeApplet throws.
        appService.loadPackageJs(packages, valueCallback)
    }

    /**
     * Forwards the event to the service, then looks at two events. A page event whose params JSON
     * has data.eventName "__DOMReady" tells the container that the page's DOM is ready; blank or
     * null params are skipped, and params that are not JSON make JSONObject throw.
     */
    override fun notifyServiceSubscribeHandler(
        event: String?,
        params: String?,
        viewId: Int
    ) {
        runIfInitialized({
            FLog.d(TAG, String.format("notifyServiceSubscribeHandler('%s', %s, %s)", event, params, viewId))
            appService.notifySubscribeHandler(event, params, viewId)
            when (event) {
                "custom_event_PAGE_EVENT" -> {
                    if (params?.isBlank() == false) {
                        val data = JSONObject(params).optJSONObject("data")
                        if ("__DOMReady" == data?.optString("eventName")) {
                            pageManager?.findPageCore(viewId)?.let { page ->
                                container.onPageDomReady(page.path)
                            }
                        }
                    }
                }
                "DOMContentLoaded" -> {
                    FLog.d(TAG, "DOMContentLoaded")
                    // The if has no braces, so it guards the whole lookup below; the cold start is
                    // checked only while the launch record has no start recorded.
                    if (!launchRecord.hasRecordedStart())
                        pageManager?.findPage(viewId)?.let {
                            val startParams = launchRecord.startParams
                            // Launch page URL when given, otherwise the app's root page
                            val appletPath = (if (startParams == null) {
                                appConfig.rootPath
                            } else {
                                (startParams.pageURL ?: "").ifBlank { appConfig.rootPath }
                            }).removePrefix("/")
                            val pagePath = it.pagePath
                            // This is a substring match, so a page path of "pages/home.html"
                            // matches "pages/home" and is reported as a cold start.
                            if (pagePath?.contains(appletPath) == true) {
                                finAppletStateManager.onAppStart("cold_start", pagePath)
                            }
                        }
                }
            }
        })
    }

    override fun notifyWebSubscribeHandler(event: String?, params: String?, viewIds: IntArray?) {
        FLog.d(
            TAG,
            String.format("notifyWebSubscribeHandler(%s, %s, %s)", viewIds?.contentToString(), event, params)
        )
        // Like the page variant, this does nothing when the container has no page manager.
        pageManager?.notifyWebSubscribeHandler(event, params, viewIds)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback?
    ) {
        // Results go to the app APIs, then the web APIs, then the pages, and only after the
        // service view exists; before that they are dropped.
        runIfInitialized({
            apisManager.onActivityResult(requestCode, resultCode, data)
            webApisManager.onActivityResult(requestCode, resultCode, data)
            pageManager?.onActivityResult(requestCode, resultCode, data)
        })
    }

    override fun onApplyUpdate() {
        activity.finAppletContainer.applyUpdate()
    }

    /**
     * A remote-debug session is disconnected first. The observer is removed before the components
     * are destroyed, and the state is told last. If the service view was never created, the
     * registries and pages are skipped.
     */
    override fun onDestroy() {
        if (finAppInfo.appType == "remoteDebug") {
            DebugUtil.disconnect()
        }
        unregisterLifecycleObserver()
        runIfInitialized({
            apisManager.onDestroy()
            webApisManager.onDestroy()
            pageManager?.onDestroy()
        })
        finAppletStateManager.state().onDestroy()
    }

    /**
     * A null package means the requested page was not found; otherwise the caller's message is
     * used, falling back to the get-package-failed text through orDefault. Both report failure
     * without the splash flag.
     */
    override fun onGetPackageFailed(
        path: String?,
        pack: Package?,
        code: Int,
        errMessage: String?
    ) {
        FLog.d(TAG, "onGetPackageFailed $path, $pack")
        if (pack == null) {
            finAppletStateManager.onFailure(
                Error(
                    code,
                    "",
                    activity.getString(R.string.fin_applet_page_not_found)
                ),
                false
            )
        } else {
            finAppletStateManager.onFailure(
                Error(
                    code,
                    "",
                    errMessage.orDefault(activity.getString(R.string.fin_applet_get_package_failed))
                ),
                false
            )
        }
    }

    override fun onLaunchCalled() {
        FLog.d(TAG, "onLaunchCalled()")
        // Posted to the UI thread like the other update-manager calls.
        activity.runOnUiThread {
            appletUpdateManager.onLaunchCalled()
        }
    }

    override fun onNewIntent(intent: Intent) {
        runIfInitialized({
            apisManager.onNewIntent(intent)
            webApisManager.onNewIntent(intent)
        })
    }

    override fun onPageEvent(event: String?, params: String?, callback: ICallback?) {
        activity.finAppletContainer.onPageEvent(event, params, false, callback)
    }

    /**
     * The components are paused before the state is told, which is the reverse of onResume.
     */
    override fun onPause() {
        runIfInitialized({
            apisManager.onPause()
            webApisManager.onPause()
        })
        finAppletStateManager.state().onContainerPause()
    }

    /**
     * While the state is a FailureState, the WebView and registries are not resumed, but the state
     * is still told of the resume.
     */
    override fun onResume() {
        if (finAppletStateManager.state() !is FailureState) {
            runIfInitialized({
                pageManager?.currentWebView()?.onResume()
                apisManager.onResume()
                webApisManager.onResume()
            })
        }
        finAppletStateManager.state().onContainerResume()
    }

    override fun onServiceLoading() {
        FLog.d(TAG, "onServiceLoading()")
        // appService is passed directly, so initializeApplet must have run, and the container must
        // have a loading handler.
        serviceLoadingHandler.onServiceLoading(appService)
    }

    /**
     * This flushes any onServiceReadyDone params that arrived before loading, then lets the page
     * manager react. The stored params are read again inside onServiceReadyDone, since the flush
     * branch ignores its argument.
     */
    override fun onServiceReady() {
        FLog.d(TAG, "onServiceReady()")

        if (!serviceStarted) {
            notifyServiceStarted()
        }
        onServiceReadyDone(pendingServiceParams, true)
        pageManager?.onServiceReady()
    }

    override fun onServiceStart() {
        FLog.d(TAG, "onServiceStart()")
        // A remote-debug applet connects its debugger with the channel and URL from debugInfo;
        // either may be null when debugInfo is missing.
        if (finAppInfo.appType == "remoteDebug") {
            val debugInfo = finAppInfo.debugInfo
            DebugUtil.connect(activity, debugInfo?.channelId, debugInfo?.url)
        }
        serviceStarted = true
        notifyServiceStarted()
    }

    /**
     * The state hears of the start at once. The foreground notice is posted to the main handler,
     * so it runs after the current message, and the failure check happens when it runs rather than
     * when it is posted.
     */
    override fun onStart() {
        finAppletStateManager.state().onContainerStart()
        HandlerUtil.getMainHandler().post {
            if (finAppletStateManager.state() !is FailureState) {
                notifyAppEnterForeground(gSon.toJson(buildPageInfo()))
            }
        }
    }

    override fun onStop() {
        // The service hears of the background before the state is told that the container stopped.
        notifyAppEnterBackground()
        finAppletStateManager.state().onContainerStop()
    }

    /**
     * Syncs the applet's files. On success it continues on the UI thread: if the framework is
     * ready, preload mode loads the packages asynchronously and other modes prepare them directly;
     * either way the applet is then marked loaded and its use is counted. A framework that is not
     * ready, a failed package load or a sync error fails the state with code 12000, the sync
     * error's own code, or its own message.
     */
    private fun syncApplet() {
        FLog.d(TAG, "sync app")
        AppletSyncManager().syncApp(activity, finAppInfo, object : FinSimpleCallback<Any?>() {
            override fun onSuccess(t: Any?) {
                activity.runOnUiThread {
                    if (AppStorageUtil.isFrameworkReady(activity, launchPath, launchParams)) {
                        if (container.isPreloadMode()) {
                            launchRecord.packageManager().loadPackages(object : FinSimpleCallback<List<Package>>() {
                                override fun onSuccess(result: List<Package>) {
                                    finAppletStateManager.onAppletLoaded()
                                    reportAppletUsage()
                                }

                                override fun onError(code: Int, message: String?) {
                                    finAppletStateManager.onFailure(
                                        Error(
                                            12000,
                                            "",
                                            activity.getString(R.string.fin_applet_unzip_failed)
                                                .replaceAppletName(finAppConfig.appletText)
                                        ),
                                        false
                                    )
                                }
                            })
                        } else {
                            launchRecord.packageManager().preparePackages()
                            finAppletStateManager.onAppletLoaded()
                            reportAppletUsage()
                        }
                    } else {
                        finAppletStateManager.onFailure(
                            Error(
                                12000,
                                "",
                                activity.getString(R.string.fin_applet_framework_load_failed)
                            ),
                            false
                        )
                    }
                }
            }

            override fun onProgress(progress: Int, text: String?) {
                FLog.d(TAG, "syncApp onProgress")
                // Progress codes 103 and 104 become unzip start and done events; any other value
                // is only logged. Text that is not numeric makes toLong throw, and null text gives
                // a null package size.
                when (progress) {
                    103 -> {
                        onFinAppletEvent("unzip_applet_start", isFinish = true)
                    }
                    104 -> {
                        onFinAppletEvent(
                            "unzip_applet_done",
                            isFinish = true,
                            extra = mapOf("packageSize" to text?.toLong())
                        )
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                // A code of -1 or a null message gets the generic unzip-failed text with the
                // applet name substituted; otherwise the given code and message are used.
                if (code == -1 || message == null) {
                    finAppletStateManager.onFailure(
                        Error(
                            12000, "", activity.getString(
                                R.string.fin_applet_unzip_failed
                            ).replaceAppletName(finAppConfig.appletText)
                        ),
                        false
                    )
                } else {
                    finAppletStateManager.onFailure(Error(code, "", message), false)
                }
            }
        })
    }

    /**
     * Returns true when the applet was handled by relaunching and false when openApplet should
     * load it normally. A remote applet is relaunched only in that case, and not while the
     * downloader is still fetching it; after the relaunch it is started through the load entry. A
     * local applet is relaunched when version and type match. Otherwise the container takes the
     * new info and false is returned; for example, a local "1.0.0" development applet opened as
     * "1.0.1" is loaded anew.
     */
    override fun tryRelaunch(finAppInfo: FinAppInfo): Boolean {
        val relaunchApplet = {
            activity.finAppletContainer.relaunch(finAppInfo)
        }
        if (!finAppInfo.isLocalAssetsApplet() && !finAppInfo.isLocalApplet()) {
            val appType = finAppInfo.appType
            // Only a released applet of the same type as the running one is relaunched
            if (appType == "release" && appType == container.finAppInfo.appType) {
                if (finAppDownloader.isDownloading(finAppInfo)) {
                    return false
                }
                relaunchApplet()
                finAppletLoadEntry.startApplet(finAppInfo)
                return true
            }
            return false
        }
        val targetAppVersion = finAppInfo.appVersion
        val currentAppVersion = container.finAppInfo.appVersion
        val targetAppType = finAppInfo.appType
        val currentAppType = container.finAppInfo.appType
        if (targetAppVersion == currentAppVersion && targetAppType == currentAppType) {
            relaunchApplet()
            return true
        }
        container.updateFinAppInfo(finAppInfo)
        return false
    }

    override fun notifyServiceSubscribeHandlerWithCallback(
        event: String?,
        params: String?,
        viewId: Int,
        callback: ValueCallback<String>?
    ) {
        // Like the other service calls, this is dropped before the service view exists.
        runIfInitialized({
            appService.notifySubscribeHandlerWithCallback(event, params, viewId, callback)
        })
    }

    /**
     * Sends, for example, {"isConnected":true,"networkType":"wifi"} to the current view.
     */
    override fun onNetworkStatusChange(isConnected: Boolean, networkType: String) {
        runIfInitialized({
            val status = JsonObject()
            status.addProperty("isConnected", isConnected)
            status.addProperty("networkType", networkType)
            appService.notifySubscribeHandler(
                "onNetworkStatusChange",
                status.toString(),
                pageManager?.currentViewId()
            )
        })
    }

    /**
     * There are three paths. With flushPending, any stored params are sent to view 0 and cleared.
     * Otherwise, a loaded service gets the params at once, with null sent as "{}". Otherwise, the
     * params are stored for onServiceReady, replacing any earlier ones. The isLoaded call needs
     * the service view to exist.
     */
    override fun onServiceReadyDone(params: String?, flushPending: Boolean) {
        if (flushPending) {
            val pending = pendingServiceParams
            if (pending != null) {
                notifyServiceSubscribeHandler("onServiceReadyDone", pending, 0)
                pendingServiceParams = null
            }
        } else if (appService.isLoaded()) {
            notifyServiceSubscribeHandler("onServiceReadyDone", params ?: "{}", 0)
        } else {
            pendingServiceParams = params ?: "{}"
        }
    }

    /**
     * The update manager is told first; createIfNeeded then posts the one-time initialisation
     * again to the UI thread.
     */
    override fun onDownloadServiceSuccess(hadSplashScreen: Boolean) {
        activity.runOnUiThread {
            appletUpdateManager.onDownloadServiceResult(hadSplashScreen, true)
            createIfNeeded()
        }
    }

    /**
     * Initialises once on the UI thread. Because the activity may have passed STARTED or RESUMED
     * before the service view existed, the missed onStart and onResume are replayed in that order;
     * a resumed activity gets both calls.
     */
    override fun createIfNeeded() {
        activity.runOnUiThread {
            if (!isAppServiceReady()) {
                initializeApplet()
                if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.STARTED)) {
                    onStart()
                }
                if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleState.RESUMED)) {
                    onResume()
                }
            }
        }
    }

    /**
     * Builds {"appId": ..., "extraData": {...}}, where extraData must be a JSON object text and
     * null becomes an empty object. It replaces any existing referrer, or creates start params
     * that carry only the referrer.
     */
    override fun setReferrerInfo(appId: String, extraData: String?) {
        val referrerInfo = JsonObject()
        referrerInfo.addProperty("appId", appId)
        referrerInfo.add("extraData", gSon.fromJson(extraData ?: "{}", JsonObject::class.java))
        if (finAppInfo.startParams != null) {
            finAppInfo.startParams?.referrerInfo = referrerInfo
        } else {
            finAppInfo.startParams = FinAppInfo.StartParams(null, null, null, referrerInfo)
        }
    }

    /**
     * Only the app ids are compared; type and version are ignored.
     */
    override fun isAppletOpened(finAppInfo: FinAppInfo): Boolean = finAppInfo.appId == container.finAppInfo.appId

    override fun openApplet(finAppInfo: FinAppInfo) {
        if (!tryRelaunch(finAppInfo)) loadApplet(finAppInfo)
    }

    /**
     * Back goes back in the current page, then to the page below, and closes the applet on its
     * first page.
     */
    override fun handleBack() {
        // A null page manager also finishes the activity.
        if (pageManager?.onBackPressed() != true) finishActivity()
    }

    override fun finishActivity() = activity.finish()

    /**
     * Running here means the service view has been created.
     */
    override fun isRunning(): Boolean = isAppServiceReady()

    override fun updateTitle(success: Boolean, title: String) {
        pageManager?.getCurrentPage()?.setNavigationBarTitle(title)
    }

    override fun restoreState(closeLeftButton: Boolean, closeRightButton: Boolean) =
        container.capsuleView.updateButtons(!closeLeftButton, !closeRightButton)

    override fun pageRegistry(): AppServiceView = appService

    /**
     * The controller's appletDao slot is filled by the downloader, not by the store manager's DAO.
     */
    override val appletDao: FinAppDownloader
        get() = finAppDownloader

    /**
     * The state manager also serves as the controller's starter.
     */
    override val appletStarter: AppletStarter
        get() = finAppletStateManager

    fun getStateManager(): FinAppletStateManager = finAppletStateManager

    /**
     * A message for the applet: to its current page, or to its service.
     */
    override fun dispatchMessage(flag: Boolean, instance: String, content: String) {
        // A page message goes to the current view, or to view 0 without a page manager; a service
        // message goes to view 0.
        if (flag) notifyPageSubscribeHandler(instance, content, intArrayOf(pageManager?.currentViewId() ?: 0))
        else notifyServiceSubscribeHandler(instance, content, 0)
    }

    override fun evaluateScript(instance: String?, viewId: String?, wvId: Int, callback: ValueCallback<String>?) {
        // The script runs in the page found by wvId, with a null script sent as empty text; an
        // unknown id does nothing.
        pageManager?.findPageCore(wvId)?.pageWebView?.loadJavaScript(instance.orEmpty(), callback)
    }

    override fun setPageVisible(instance: String?, visible: Boolean) {
        // Making a page visible goes through the launch data, while a false value shows the
        // loading view instead of hiding the page.
        if (visible) container.appletLaunchData.setPageVisible(instance) else setLoadingVisible(true)
    }

    override fun sendPageEvent(eventName: String, eventData: String?) {
        pageManager?.getCurrentPage()?.currentPageCore?.subscribeHandler(eventName, eventData)
    }

    override fun setLoadingVisible(loading: Boolean) = container.setLoadingVisible(loading)

    override fun notifyPageState(visible: Boolean, instanceId: String, routeId: String) =
        notifyServiceSubscribeHandler(if (visible) "onPageShow" else "onPageHide",
            JSONObject().put("route", routeId).toString(), instanceId.toIntOrNull() ?: 0)

    override fun getCurrentPageView(): PageView? = pageManager?.getCurrentPage()

    /**
     * Has no members of its own; this is the instance that registerLifecycleObserver adds to the
     * activity's registry.
     */
    private class AppletLifecycleObserver : LifecycleObserver

    companion object {
        private const val TAG = "FinAppletLoader"
    }
}
