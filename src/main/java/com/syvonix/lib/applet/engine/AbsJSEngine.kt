/*
 * Base bridge between an applet's service-side JavaScript and native code. Script calls such as
 * invoke, publish and callback are logged, then routed to the API manager, the applet lifecycle
 * callbacks or the event listener that fans them out to pages. The context getters resolve through
 * appService's activity and container on every access. injectPackageJss picks the start page and
 * its package, fetches packages inside doAsync, then on the UI thread prepares web views and
 * passes the packages to the subclass's injectPackages. loadPackageJs reads each package's config
 * file for script paths not yet loaded, and a serviceReady flag on appService lets ready handling
 * run only once.
 */
package com.syvonix.lib.applet.engine

import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.core.async.doAsync
import com.syvonix.lib.applet.core.packages.AppRuntimeConfig
import com.syvonix.lib.applet.debug.remote.RemoteDebugger
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.AppDataSource
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.AppletServiceManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.branoria.BranoRiaHelper
import com.syvonix.lib.applet.page.view.webview.WebViewManager
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.xlog.XLog
import org.json.JSONObject
import app.bridge.Bridge
import sdk.common.app.core.ext.storage.AppletStorage
import sdk.common.app.core.ext.util.orElse
import sdk.common.app.core.ext.util.parseViewIds
import sdk.common.app.core.ext.util.toStringList
import java.io.File

/**
 * Subclasses must supply injectPackages; loadJavaScript and evaluateJavascript here only log and
 * execute nothing.
 */
abstract class AbsJSEngine(val appService: AppServiceView) : Bridge {

    /**
     * Evaluated once on first access and then fixed for this engine, so the activity must already
     * be attached by then.
     */
    val useStandaloneBranoRia: Boolean by lazy {
        BranoRiaHelper.isStandaloneEnabled(activity)
    }

    /**
     * These getters cache nothing, so each read reflects the container's current objects.
     */
    val activity: FinAppHomeActivity get() = appService.activity

    val eventListener: OnEventListener get() = appService.mEventListener

    val container: AppletContainer get() = activity.finAppletContainer

    val finAppInfo: FinAppInfo get() = container.getFinAppInfo()

    val finAppConfig: FinAppConfig get() = container.getFinAppConfig()

    val appConfig: AppConfig get() = container.getAppConfig()

    val startSession: AppDataSource get() = container.getAppDataSource()

    val packageStore: AppRuntimeConfig get() = startSession.getPackageStore()

    val webViewManager: WebViewManager get() = startSession.getWebViewManager()

    /**
     * Builds a new storage object on every call, scoped by the applet's appId.
     */
    fun createStorage(): AppletStorage = AppletStorage(appService.context, finAppInfo.appId)

    fun applyUpdate() {
        eventListener.onApplyUpdate()
    }

    fun notifyLaunchCalled() {
        eventListener.onLaunchCalled()
    }

    /**
     * Only logs, and only when needWrapper is true; callback and webCallback pass false, so their
     * scripts are not logged here.
     */
    override fun loadJavaScript(js: String, needWrapper: Boolean) {
        if (needWrapper) {
            XLog.logJs(finAppInfo.appId, js)
        }
    }

    override fun setBackgroundColor(color: Int) {}

    abstract fun injectPackages(packages: List<Package>)

    override fun callback(callbackId: String?, result: String?) {
        XLog.logBridgeCall(finAppInfo.appId, "callback", null, result)
        // Both values are spliced in raw with %s, so result must already be script text such as
        // JSON; id 5 with result {"a":1} gives invokeCallbackHandler(5,{"a":1}).
        val js = String.format("javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result)
        loadJavaScript(js, false)
    }

    /**
     * Synchronous form: the API result string goes straight back to the calling script.
     */
    override fun invoke(event: String?, params: String?): String? {
        XLog.logBridgeCall(finAppInfo.appId, "invoke", event, params)
        return appService.mApisManager.invokeApiSync(Event(event, params))
    }

    override fun invoke(event: String?, params: String?, callbackId: String?) {
        FLog.d(TAG, String.format("api invoke, event=%s, params=%s, callbackId=%s", event, params, callbackId))
        XLog.logBridgeCall(finAppInfo.appId, "invoke", event, params)
        // applyUpdate is handled natively and never reaches the API manager; a null event does not
        // match.
        if ("applyUpdate".equals(event)) {
            applyUpdate()
        } else {
            // Passing this as the bridge lets an asynchronous API result return to the script
            // through callback.
            appService.mApisManager.invokeApi(Event(event, params, callbackId), this)
        }
    }

    override fun onReady() {}

    override fun publish(event: String?, params: String?, viewIds: String?) {
        FLog.d(TAG, String.format("service(" + getUserAgent() + ") publish(), event=%s, params=%s, viewIds=%s", event, params, viewIds))
        XLog.logBridgeCall(finAppInfo.appId, "publish", event, params)
        // When the standalone helper claims the event, it is not dispatched any further here.
        if (useStandaloneBranoRia && container.getBranoRia().interceptPublish(event, params, viewIds)) {
            return
        }
        // Only a few custom events are handled natively; data changes, log init, canvas events and
        // every unknown event are forwarded to page subscribers with their parsed view ids.
        when (event) {
            "custom_event_H5_LOG_MSG" -> {
                FLog.d(TAG, params)
            }
            "custom_event_gameConfigUpdate" -> {
                handleGameConfigUpdate(params)
            }
            "custom_event_gameServiceReady" -> {
                onGameServiceReady()
            }
            "custom_event_appDataChange" -> {
                notifyPageSubscribe(event, params, viewIds)
            }
            "custom_event_serviceReady" -> {
                onServiceReady(params)
            }
            "custom_event_serviceStart" -> {
                onServiceStart(params)
            }
            "custom_event_onLaunchCalled" -> {
                notifyLaunchCalled()
            }
            "custom_event_initLogs" -> {
                notifyPageSubscribe(event, params, viewIds)
            }
            else -> {
                if (event?.contains("custom_event_canvas") == true) {
                    notifyPageSubscribe(event, params, viewIds)
                } else {
                    notifyPageSubscribe(event, params, viewIds)
                }
            }
        }
    }

    override fun webCallback(callbackId: String?, result: String?) {
        XLog.logBridgeCall(finAppInfo.appId, "webCallback", null, result)
        val js = String.format("javascript:FinChatJSBridge.webInvokeCallbackHandler(%s,%s)", callbackId, result)
        loadJavaScript(js, false)
    }

    override fun webInvoke(event: String?, params: String?, callbackId: String?) {
        XLog.logBridgeCall(finAppInfo.appId, "webInvoke", event, params)
    }

    override fun webPublish(event: String?, params: String?, viewIds: String?) {
        FLog.d(TAG, String.format("service webPublish(), event=%s, params=%s, viewIds=%s", event, params, viewIds))
        XLog.logBridgeCall(finAppInfo.appId, "webPublish", event, params)
        notifyWebSubscribe(event, params, viewIds)
    }

    /**
     * Each package's config file is read from the package directory and parsed as JSON, and the
     * paths in one of its arrays are collected; the per-package lists are concatenated in package
     * order.
     */
    fun loadPackageJs(packages: List<Package>): List<String> {
        val store = packageStore
        val pkgsPathDir = store.getPackageDir()
        val lazyLoading = finAppInfo.isLazyLoading()
        val temp: List<List<String>> = packages.map {
            try {
                val fileName = AppRuntimeConfig.getConfigFileName(it)
                val content = File("${pkgsPathDir}/$fileName").readText()
                val json = JSONObject(content)
                // Lazy-loading applets list their scripts under "lazyCodes", others under "links";
                // a missing array yields an empty list for that package.
                val key = if (lazyLoading) "lazyCodes" else "links"
                val jsonArray = json.optJSONArray(key)
                val list = jsonArray?.toStringList()
                        ?.map { path ->
                            if (path == "appservice.app.js") {
                                // The generic service script name is replaced by a path specific
                                // to this package.
                                AppRuntimeConfig.getAppServiceJsPath(it)
                            } else {
                                path
                            }
                        }
                        ?.filter {
                            // Paths already loaded are dropped and the rest are then recorded, so
                            // a second call with the same packages returns nothing for those
                            // paths.
                            !store.isJsLoaded(it)
                        }

                FLog.d(TAG, "loadPackageJs $key : $list")
                store.recordLoadedJs(list)
                list ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<String>()
            }
        }
        return temp.flatten()
    }

    fun notifyPackageFailed(path: String, pack: Package?, errorCode: Int, errorMessage: String?) {
        eventListener.onGetPackageFailed(path, pack, errorCode, errorMessage)
    }

    override fun evaluateJavascript(js: String?, callback: ValueCallback<String>?) {
        XLog.logJs(finAppInfo.appId, js)
    }

    fun forwardEvent(event: String?, params: String?) {
        appService.subscribe(event, params)
    }

    fun notifyPageSubscribe(event: String?, params: String?, userIds: String?) {
        eventListener.notifyPageSubscribeHandler(event, params, parseViewIds(userIds))
    }

    /**
     * Params are stored before the null check, so null also overwrites any earlier stored value.
     */
    fun buildStartParamsJson(startParams: FinAppInfo.StartParams?): JSONObject? {
        startSession.setStartParams(startParams)
        if (startParams == null) {
            return null
        }
        val startParamsJson = JSONObject()
        // A pageURL of "pages/index.html" becomes the path "pages/index".
        startParamsJson.put("path", startParams.pageURL?.removeSuffix(".html"))
        val launchParams = startParams.launchParams
        if (!launchParams.isNullOrBlank()) {
            val datas = launchParams.split("&")
            val queryMap = JSONObject()
            datas.forEach {
                val index = it.indexOf("=")
                // The split uses the first '=', so "a=1&b=&=x&k=p=q" gives {"a":"1","k":"p=q"};
                // "b=" has no value and "=x" has no key, so both are dropped.
                if (index > 0 && index < it.length - 1) {
                    val key = it.substring(0, index)
                    val value = it.substring(index + 1)
                    queryMap.put(key, value)
                }
            }

            startParamsJson.put("query", queryMap)
        }
        val referrerInfo = startParams.referrerInfo
        if (referrerInfo != null) {
            // referrerInfo is re-parsed from its string form; text that is not a JSON object
            // throws here.
            startParamsJson.put("referrerInfo", JSONObject(referrerInfo.toString()))
        }

        return startParamsJson
    }

    fun notifyWebSubscribe(event: String?, params: String?, userIds: String?) {
        eventListener.notifyWebSubscribeHandler(event, params, parseViewIds(userIds))
    }

    /**
     * A null config is ignored; otherwise it is handed to the service manager as is.
     */
    open fun handleGameConfigUpdate(config: String?) {
        config?.let {
            AppletServiceManager.getInstance(activity).updateGameConfig(config)
        }
    }

    fun onServiceReady(params: String?) {
        FLog.d(TAG, "onEventServiceReady params=$params")
        // The flag is shared with onGameServiceReady, so whichever ready event arrives first runs
        // and every later one returns.
        if (appService.serviceReady) {
            return
        }
        appService.serviceReady = true

        container.getAppletLifecycle().getServiceCallbacks().onServiceReady(eventListener, params)
        // Remote debugging starts only after the lifecycle callbacks have run for the ready event.
        if (finAppInfo.appType == "remoteDebug") {
            RemoteDebugger.start(getUserAgent())
        }
    }

    open fun onGameServiceReady() {
        if (appService.serviceReady) {
            return
        }
        appService.serviceReady = true
        AppletServiceManager.getInstance(activity).notifyGameServiceReady()
    }

    fun onServiceStart(params: String?) {
        FLog.d(TAG, "onEventServiceStart params=$params")
        // Unlike service ready, there is no guard here, so every serviceStart event is forwarded.
        container.getAppletLifecycle().getServiceCallbacks().onServiceStart(eventListener, params)
    }

    fun injectPackageJss() {
        // Games load no page packages through this path.
        if (container.isGame()) {
            FLog.d(TAG, "injectPackageJss is game return")
            return
        }
        // The root path without its leading slash is the default, and a non-blank start pageURL
        // overrides it, so "/pages/home" becomes "pages/home".
        val rootPage = appConfig.rootPath.removePrefix("/")
        var path = rootPage
        val startParams = finAppInfo.startParams
        FLog.d(TAG, "injectPackageJss startParams : $startParams")
        if (startParams != null) {
            val pageURL = startParams.pageURL
            if (!pageURL.isNullOrBlank()) {
                path = pageURL.removePrefix("/")
            }
        }
        val store = packageStore
        var pack = store.getPackageByPath(path)
        if (pack == null) {
            // No package holds the path: use the first non-blank page of the default package
            pack = store.getDefaultPackage()
            // path is also reassigned here, so the fetch and any failure report use the fallback
            // page; with no default package it stays rootPage.
            path = pack?.pages?.firstOrNull { !it.isNullOrBlank() }.orElse { rootPage }
        }
        FLog.d(TAG, "injectPackageJss path : $path, pack : $pack")
        // Package fetching runs inside doAsync, and both outcomes switch to the UI thread, where
        // web views are prepared before the packages are injected.
        doAsync {
            store.getPackages(path, object : FinSimpleCallback<List<Package>>() {
                override fun onSuccess(result: List<Package>) {
                    FLog.d(TAG, "injectPackageJss getPackages result : $result")
                    activity.runOnUiThread {
                        webViewManager.prepare()
                        injectPackages(result)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    FLog.e(TAG, "getPageFile onError $code, $error")
                    activity.runOnUiThread {
                        // The failure report carries the path that was actually requested and the
                        // package found for it, which may be null.
                        notifyPackageFailed(path, pack, code, error)
                    }
                }
            })
        }
    }

    /**
     * An explicit enable or forbid setting in the config wins; any other setting defers to the
     * flag in per-applet storage.
     */
    fun isDebugMode(): Boolean {
        // 来自开关
        when (finAppConfig.appletDebugMode) {
            FinAppConfig.AppletDebugMode.appletDebugModeEnable -> return true
            FinAppConfig.AppletDebugMode.appletDebugModeForbidden -> return false
            else -> {
            }
        }

        return createStorage().isDebugEnabled()
    }

    companion object {
        private const val TAG = "AbsJSEngine"
    }
}
