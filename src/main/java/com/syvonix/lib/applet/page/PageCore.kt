/*
 * Hosts one applet page: a pooled PageWebView wrapped in a pull-to-refresh layout, with layers for
 * native components, an embedded HTML web view, an error view and a toast. Loading runs in order.
 * The page reports view ready, which leads to checkViewReady, onViewReady and getPackages. On
 * success the service loads the package JS, `loaded` is set, any deferred route is flushed and the
 * page HTML is injected. DOMContentLoaded leads to dispatchDomContentLoaded, which builds the
 * route params, and sendAppRoute then publishes onAppRoute at once or parks it in
 * pendingOnAppRouteEvent. One-shot flags keep each launch, inject and ready step from repeating.
 * Bridge calls from the page are dispatched to native managers and then always forwarded to
 * PageCallback.
 */
package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.RenderingCache
import com.syvonix.lib.applet.debug.remote.RemoteDebugger
import com.syvonix.lib.applet.core.async.doAsync
import com.syvonix.lib.applet.domain.DomainResult
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.media.video.live.LivePlayerContainer
import com.syvonix.lib.applet.media.video.livepusher.LivePusherContainer
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.WebViewEvent
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import com.syvonix.lib.applet.page.components.canvas.CanvasLayout
import com.syvonix.lib.applet.page.view.ErrorView
import com.syvonix.lib.applet.page.view.refresh.FinRefreshLayout
import com.syvonix.lib.applet.page.view.refresh.RefreshHeader
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.widgets.accessory.KeyboardAccessoryController
import com.syvonix.lib.applet.page.widgets.accessory.KeyboardAccessoryItem
import com.syvonix.lib.applet.page.widgets.accessory.KeyboardAccessoryView
import com.syvonix.lib.applet.page.camera.CameraLayout
import com.syvonix.lib.applet.page.widgets.cover.CoversLayout
import com.syvonix.lib.applet.page.widgets.cover.CoversManager
import com.syvonix.lib.applet.page.editor.TextAreaConfirmBar
import com.syvonix.lib.applet.page.widgets.editor.TextAreaConfirmBarController
import com.syvonix.lib.applet.page.editor.TextAreaController
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.syvonix.lib.applet.page.widgets.keyboard.KeyboardView
import com.syvonix.lib.applet.page.widgets.map.MapLayout
import com.syvonix.lib.applet.page.widgets.picker.helper.PickerHelper
import com.syvonix.lib.applet.page.widgets.webrtc.WebRtcLayout
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.engine.AppServiceView
import com.syvonix.lib.applet.store.manager.StoreManager
import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.WebChromeClient
import com.syvonix.lib.applet.utils.KeyboardUtils
import com.syvonix.lib.applet.widget.ToastView
import org.json.JSONException
import org.json.JSONObject
import app.api.core.WebApiRegistry
import sdk.engine.applet.core.api.performance.PerformanceApi
import app.ext.util.JsonUtil
import app.ext.util.hasText
import app.ext.util.isTrue
import app.ext.util.isVisible
import app.ext.util.orEmpty
import app.ext.util.orZero
import app.ext.util.withHtmlSuffix
import app.context.FinAppEnv
import sdk.engine.applet.core.page.KeyboardHeightObserver
import app.webview.KeyboardHelper
import com.syvonix.lib.applet.view.window.SystemUiUtils
import sdk.engine.applet.core.page.PageDisplayListener
import app.webview.WebBridge
import app.ui.fullscreen.BaseWebClient
import app.ui.fullscreen.SimpleWebClient
import sdk.engine.applet.core.page.widget.accessory.KeyboardAccessoryManager
import sdk.engine.applet.core.page.widget.nativeview.NativeViewManager
import app.util.FileUtils
import sdk.engine.applet.core.utils.MD5Utils
import sdk.engine.applet.core.utils.StorageUtil
import app.util.getThemeMode
import java.io.File

/**
 * Receives the page web view's bridge calls (onInvoke and onPublish) because initContentView
 * registers this instance as the bridge listener.
 */
class PageCore : FrameLayout, WebBridge.WebBridgeListener {
    /**
     * Set only by the full constructor. An instance made with the context-only constructor leaves
     * this and the other lateinit fields unset, and reading them throws.
     */
    lateinit var activity: FinAppHomeActivity
    lateinit var appConfig: AppConfig
        private set
    private lateinit var appService: AppServiceView
    private lateinit var webApisManager: WebApiRegistry
    /**
     * Supplies pageId through webViewId, receives page swipes, and stores the orientation override
     * set by setPageOrientation.
     */
    lateinit var page: PageView
    /**
     * Page route. Package loading appends the HTML suffix, and dispatchDomContentLoaded parses any
     * query that follows a "?".
     */
    lateinit var path: String
    private lateinit var callback: PageCallback
    private lateinit var htmlWebLayoutCallback: HtmlWebLayout.Callback
    private lateinit var pageEventHandler: PageEventHandler

    lateinit var pageWebView: PageWebView
    lateinit var htmlWebLayout: HtmlWebLayout

    lateinit var finRefreshLayout: FinRefreshLayout

    /**
     * Must exist before the first initTabBar call, which asks it for the embedded-support value.
     */
    lateinit var embeddedManager: EmbeddedManager

    lateinit var idKeyboard: KeyboardView
    lateinit var textEditorManager: TextAreaController
    private lateinit var mNativeView: NativeViewManager

    private lateinit var cameraLayout: CameraLayout
    /**
     * Created lazily by getVideoPlayer, so every other use checks isInitialized or goes through
     * withVideoPlayer.
     */
    lateinit var videoPlayerContainer: VideoPlayerContainer
    lateinit var livePlayerContainer: LivePlayerContainer
    internal lateinit var livePusherContainer: LivePusherContainer

    private lateinit var canvasLayout: CanvasLayout
    private lateinit var webRTCLayout: WebRtcLayout

    internal lateinit var mapLayout: MapLayout
    private lateinit var coversManager: CoversManager
    private lateinit var scrollCoversLayout: CoversLayout
    private lateinit var fixedCoversLayout: CoversLayout

    lateinit var keyboardAccessoryManager: KeyboardAccessoryManager
    lateinit var textAreaConfirmBarManager: TextAreaConfirmBarController

    lateinit var toastView: ToastView
    lateinit var errorView: ErrorView

    /**
     * These accessors re-read through the activity on every access rather than caching, so they
     * follow the activity's current container.
     */
    private val finAppletContainer
        get() = activity.finAppletContainer
    private val finAppletStateManager
        get() = finAppletContainer.getStateController().getStateManager()
    private val appDataSource
        get() = finAppletContainer.getAppDataSource()
    private val storeManager
        get() = StoreManager.getInstance(activity.application)
    /**
     * Recomputed on each access from the current app info. injectPageHtml reads page HTML from
     * here, while loadPage uses appConfig's source path.
     */
    private val sourceDir: File
        get() = appDataSource.finAppInfo.run {
            StorageUtil.getMiniAppSourceDir(
                activity,
                finStoreConfig.storeName,
                frameworkVersion,
                appId
            )
        }

    /**
     * Set by loadPage for reLaunch and redirectTo, then consumed once by the first visited-history
     * update, which clears the web view history.
     */
    private var needClearHistory: Boolean = false
    /**
     * Holds at most one deferred onAppRoute; a later deferral replaces an earlier one.
     * flushPendingRoute sends it and clears it.
     */
    var pendingOnAppRouteEvent: WebViewEvent? = null
    /**
     * Ensures an appLaunch onAppRoute is published at most once, whether it is sent directly or
     * from the pending slot.
     */
    var isAppLaunched: Boolean = false
    /**
     * Plays the same once-only role for reLaunch routes that isAppLaunched plays for appLaunch.
     */
    private var isRouteSent: Boolean = false
    var openType: String? = null
    var closeType: String? = null
    /**
     * Makes checkViewReady run onViewReady at most once, although the ready signal can arrive both
     * from initContentView and from the page's publish.
     */
    private var viewReadySent: Boolean = false
    /**
     * Set only after the inject script is actually sent. Early returns leave it false so a later
     * call can retry.
     */
    private var isPageHtmlInjected: Boolean = false
    /**
     * When true, a successful package load injects HTML even while the web view is hidden, and
     * DOMContentLoaded does not start the route.
     */
    var isPreload: Boolean = false
    /**
     * Set from the page's "pageContainerState" invoke and cleared by dispatchClosePageContainer.
     * The back handling reads it to decide whether Back closes the container.
     */
    private var pageContainerShown: Boolean = false
    /**
     * Non-null after showError and cleared by hideErrorView after a successful package load.
     * reloadIfError and isPageNotFound read it.
     */
    var error: Error? = null
        private set
    /**
     * Set by onPageShow. Until then, size changes are only recorded and never reported.
     */
    private var shown: Boolean = false
    /**
     * Last width and height recorded or reported, as [width, height]. Both stay null until
     * onSizeChanged or a resize runs, and onResizeIfChanged does nothing while the width is null.
     */
    private val lastSizeForOnResize by lazy { arrayOf<Int?>(null, null) }
    /**
     * True while a delayed onResizeRunnable is queued, so bursts of size changes post only one
     * runnable.
     */
    private var resizePending: Boolean = false
    /**
     * Becomes true when the service has finished loading the package JS. runWhenAllowed then lets
     * routes through.
     */
    private var loaded: Boolean = false
    var isPageCoreResumed: Boolean = false
    var isVideoEmbeddedFullScreen: Boolean = false

    /**
     * Show timing in milliseconds. onPageShow sets the start and zeroes the duration; onPageHide
     * computes duration = end - start.
     */
    var startShowTimestamp: Long = 0
    var endShowTimestamp: Long = 0
    var showDuration: Long = 0

    /**
     * Clears the pending flag first so a later size change can schedule again. It reports only if
     * this core is still the current page's core, and it reads width and height when it runs. For
     * example, sizes 1080x1920, then 1080x1200, then 1080x1100 within 100 ms lead to one notify
     * and record 1080x1100.
     */
    private val onResizeRunnable by lazy {
        Runnable {
            resizePending = false
            val currentPage = finAppletContainer.getCurrentPage()
            if (currentPage?.currentPageCore != this) {
                return@Runnable
            }
            finAppletContainer.notifyPageResize(pageWebView.viewId)
            lastSizeForOnResize[0] = width
            lastSizeForOnResize[1] = height
        }
    }
    /**
     * Stays null until the first listener is added. setOnPageDisplayListener creates it and skips
     * duplicates.
     */
    private var pageDisplayListeners: MutableList<PageDisplayListener>? = null
    /**
     * Debounce state for scheduleScrollDone. All three are non-null only while an onScrollDone is
     * waiting to fire, and the runnable resets them.
     */
    private var handler: Handler? = null
    private var scrollRunnable: Runnable? = null
    private var scrollId: String? = null

    val curentPageUserAgent: String?
        get() = pageWebView.settings.userAgentString

    val keyboardHeightProvider: KeyboardHeightProvider
        get() = finAppletContainer.getKeyboardHeightProvider()

    val currentInputId: Long
        get() = textEditorManager.getCurrentInputId()
    val selectedTextRange: Pair<Int, Int>?
        get() = textEditorManager.getSelectedTextRange()
    val textAreaConfirmBar: TextAreaConfirmBar
        get() = textAreaConfirmBarManager.getConfirmBar()

    /**
     * Null while the HTML web layout is hidden, even if it still holds a URL.
     */
    val htmlWebViewUrl: String?
        get() = if (isHtmlWebVisible()) htmlWebLayout.url else null
    val htmlWebViewUserAgent: String?
        get() = if (isHtmlWebVisible()) htmlWebLayout.userAgent else null

    /**
     * Taken from the owning PageView's id, while pageCoreId comes from the pooled web view's
     * viewId.
     */
    val pageId: Int
        get() = page.webViewId

    val pageCoreId: Int
        get() = pageWebView.viewId

    /**
     * Making the core visible retries HTML injection. injectPageHtml returns early when already
     * injected, or when the package or view is not ready.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            injectPageHtml()
        }
    }

    /**
     * Delegates to the context constructor and then fills the lateinit fields. The callbacks must
     * be assigned before initContentView, which passes htmlWebLayoutCallback to HtmlWebLayout and
     * registers listeners that call into pageEventHandler.
     */
    constructor(
        activity: FinAppHomeActivity,
        appConfig: AppConfig,
        appService: AppServiceView,
        webApisManager: WebApiRegistry,
        page: PageView,
        path: String,
        openType: String,
        onEventListener: OnEventListener,
        callback: PageCallback,
        htmlWebLayoutCallback: HtmlWebLayout.Callback
    ) : this(activity) {
        this.activity = activity
        this.appConfig = appConfig

        this.appService = appService
        this.webApisManager = webApisManager
        this.page = page
        this.path = path
        this.openType = openType
        this.pageEventHandler = PageEventHandler(appConfig, this, onEventListener)
        this.callback = callback
        this.htmlWebLayoutCallback = htmlWebLayoutCallback

        initContentView()
    }

    /**
     * Base view constructor. Used alone, it leaves every lateinit field unset and builds no
     * content.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Loads the page HTML file straight into the web view. This path is used only when the package
     * loader is not ready; otherwise content arrives through getPackages and injectPageHtml, and
     * this method just records openType.
     */
    fun loadPage(openType: String) {
        this.openType = openType

        if (isPackageReady) {
            return
        }

        val htmlFile = appConfig.getPath(path, true)
        val pkgPath = appConfig.getMiniAppSourcePath(context)
        // The base URL is the package directory plus a separator, so relative references in the
        // HTML resolve inside the package.
        val baseURL = FileUtils.toFileUrl(pkgPath) + File.separator
        val file = File(pkgPath, htmlFile)
        if (file.exists()) {
            val html = FileUtils.readFileText(file)
            FLog.d("PageCore", "loadContent $pageWebView, BaseURL: $baseURL, ${html.length}")
            // Set before loading so the history update triggered by this same load clears the back
            // stack.
            if ("reLaunch" == openType || "redirectTo" == openType) {
                needClearHistory = true
            }
            pageWebView.loadDataWithBaseURL(baseURL, html, "text/html", "UTF-8", null)
            if ("reLaunch" == openType || "redirectTo" == openType) {
                htmlWebLayout.setNeedClearWebViewHistory(true)
            }
        } else {
            // A missing file records an error whose title equals the not-found string, which makes
            // isPageNotFound true and lets the route go out immediately.
            val errorStr = activity.getString(R.string.fin_applet_page_not_found)
            showError(15006, errorStr)
        }
    }

    fun setLoadNetUrl(isUse: Boolean) {
    }

    /**
     * Public entry to flushPendingRoute, for callers that have made routing possible, such as the
     * service becoming ready.
     */
    fun flushRoute() {
        flushPendingRoute()
    }

    fun operateLivePlayer(params: String?, callback: ICallback?) {
        livePlayerContainer.operate(params!!, callback!!)
    }

    /**
     * Marks the page shown and starts the display timer. On a first show `shown` is still false
     * here, so onResizeIfChanged returns at once; on later shows it reports a size change made
     * while the page was hidden.
     */
    fun onPageShow() {
        startShowTimestamp = System.currentTimeMillis()
        showDuration = 0L
        onResizeIfChanged()
        shown = true
        webRTCLayout.visibility = View.VISIBLE
        // In remote-debug apps, the debugger is pointed at this page's web view id each time the
        // page is shown.
        if ("remoteDebug" == appDataSource.finAppInfo.appType) {
            val webviewId = pageWebView.viewId.toString()
            RemoteDebugger.switchPage(webviewId)
        }
        showSystemUi()
        textEditorManager.onResume()
        pageDisplayListeners?.let {
            for (pageDisplayListener in it) {
                // Listeners receive the open type, or an empty string when it is null.
                pageDisplayListener.onPageShow(openType ?: "")
            }
        }
        // Retries package loading if the last attempt left an error.
        reloadIfError()
    }

    /**
     * Injects the page's HTML into the live document once. It checks, in order, that the package
     * is ready, that nothing was injected yet, that the view is ready and that the file exists.
     * Any failed check returns without setting the flag, so a later call can try again.
     */
    fun injectPageHtml() {
        if (!isPackageReady) {
            FLog.d("PageCore", "injectPageHtml $path false")
            return
        }

        if (isPageHtmlInjected) {
            FLog.d("PageCore", "injectPageHtml $path isPageHtmlInjected=$isPageHtmlInjected")
            return
        }

        val viewReady = pageWebView.isViewReady()
        if (!viewReady) {
            FLog.d("PageCore", "injectPageHtml $path isViewReady=${pageWebView.isViewReady()}")
            return
        }

        val htmlFile = path.withHtmlSuffix()
        val file = File(sourceDir, htmlFile)
        if (!file.exists()) {
            return
        }

        val html = file.readText()
        // Wrapping the HTML in a JSONObject escapes quotes and newlines, so the text is a valid JS
        // object literal. For example, <div class="a"> appears as "<div class=\"a\">".
        val json = JSONObject().apply { put("content", html) }
        val js = "javascript:window.injectHtml(document.head, $json)"
        FLog.d("PageCore", "injectPageHtml $htmlFile $js")
        pageWebView.loadJavaScript(js)
        isPageHtmlInjected = true
    }

    /**
     * Loads this page's packages off the UI thread; every callback hops back to the UI thread.
     * isProgressShown is local to each call, so each call shows the loading toast at most once.
     */
    private fun getPackages() {
        doAsync {
            var isProgressShown = false
            appDataSource.getPackageLoader().loadPackages(path.withHtmlSuffix(), object :
                FinCallback<List<Package>> {
                override fun onSuccess(result: List<Package>) {
                    activity.runOnUiThread {
                        toastView.hide()
                        // Only when the service reports the package JS loaded do `loaded` and the
                        // route flush happen, so onAppRoute never precedes the page's code.
                        pageEventHandler.notifyServiceLoadPackageJs(result, ValueCallback<String> { value ->
                            FLog.d("PageCore", String.format("notifyServiceLoadPackageJs, $value"))
                            loaded = true
                            flushPendingRoute()
                        })

                        // A hidden, non-preloaded page skips injection here.
                        // setVisibility(VISIBLE) injects it later.
                        if (pageWebView.visibility == View.VISIBLE || isPreload) {
                            injectPageHtml()
                        }
                        // Clears `error`, which stops reloadIfError from retrying.
                        hideErrorView()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    activity.runOnUiThread {
                        toastView.hide()
                        val errorMsg = activity.getString(R.string.fin_applet_page_not_found)
                        // Both branches pass the message itself, with null becoming an empty
                        // title. Only a message equal to the localized not-found text makes
                        // isPageNotFound true.
                        showError(code, if (message != errorMsg) message.orEmpty() else errorMsg)
                    }
                }

                override fun onProgress(status: Int, info: String?) {
                    if (isProgressShown)
                        return
                    isProgressShown = true
                    activity.runOnUiThread {
                        toastView.show(
                            true,
                            "{\"title\":\"" + activity.getString(R.string.fin_applet_loading) + "\"}"
                        )
                    }
                }
            })
        }
    }

    /**
     * Does nothing while openType is null. Otherwise loadPage runs again, which reloads HTML only
     * when the package is not ready.
     */
    fun reloadPage() {
        loadPage(openType ?: return)
    }

    /**
     * Sends or defers onAppRoute. If runWhenAllowed permits, appLaunch and reLaunch go through
     * their once-only dispatchers and other types publish every time. If deferred, the event is
     * parked unless its once-only launch already went out. The view id is captured first so the
     * parked event names this web view.
     */
    private fun sendAppRoute(routeData: String, delay: Boolean) {
        val pageWebViewId = pageWebView.viewId

        runWhenAllowed(delay, {
            when (openType) {
                "appLaunch" ->
                    dispatchAppLaunch("onAppRoute", routeData)
                "reLaunch" ->
                    dispatchReLaunch("onAppRoute", routeData)
                else ->
                    publishPageEvent("onAppRoute", routeData)
            }
        }, {
            if (openType == "appLaunch") {
                if (!isAppLaunched) {
                    pendingOnAppRouteEvent =
                        WebViewEvent("onAppRoute", routeData, pageWebViewId)
                }
            } else if (openType == "reLaunch") {
                if (!isRouteSent) {
                    pendingOnAppRouteEvent =
                        WebViewEvent("onAppRoute", routeData, pageWebViewId)
                }
            } else {
                pendingOnAppRouteEvent =
                    WebViewEvent("onAppRoute", routeData, pageWebViewId)
            }
        })
    }

    /**
     * Starts the route for appLaunch and reLaunch pages once the launch is shown, without waiting
     * for this page's DOMContentLoaded publish.
     */
    fun onAppLaunchShown() {
        if (openType == "appLaunch" || openType == "reLaunch") {
            dispatchDomContentLoaded()
        }
    }

    /**
     * The video container exists only after a video call, hence the isInitialized check. The live
     * containers are always created in initContentView.
     */
    fun pausePlayers() {
        isPageCoreResumed = false

        if (::videoPlayerContainer.isInitialized) {
            videoPlayerContainer.pause()
        }
        livePlayerContainer.pause()
        livePusherContainer.onPageHide()
    }

    fun resumePlayers() {
        isPageCoreResumed = true

        if (::videoPlayerContainer.isInitialized) {
            videoPlayerContainer.resume()
        }
        livePlayerContainer.resume()
        livePusherContainer.onPageShow()
    }

    /**
     * Tears down both web views when detached. pageonunload is sent to the HTML web view before it
     * is destroyed so the page script can still receive it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        pageWebView.tag = null
        pageWebView.destroy()
        htmlWebLayout.webView.let {
            publishToWebView("pageonunload", "{}")
            it.tag = null
            it.destroy()
        }
        toastView.clearCallbacks()
        keyboardAccessoryManager.onDestroy()
        textEditorManager.onDestroy()
    }

    /**
     * Before DOM ready or a first show, the size is only recorded, which gives onResizeIfChanged a
     * baseline. Later changes are reported only for the current page with window focus, debounced
     * by 100 ms.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        //限制条件 webview shown
        if (!pageWebView.isDomContentLoaded() || !shown) {
            lastSizeForOnResize[0] = width
            lastSizeForOnResize[1] = height
            return
        }

        val currentPage = finAppletContainer.getCurrentPage()
        if (currentPage?.currentPageCore != this) return

        // Without focus the new size is neither recorded nor reported. onWindowFocusChanged
        // reports it when focus returns.
        if (!hasWindowFocus()) return

        if (!resizePending) {
            resizePending = true
            postDelayed(onResizeRunnable, 100)
        }
    }

    /**
     * Regaining focus reports any size change dropped while unfocused.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            onResizeIfChanged()
        }
    }

    /**
     * Builds the view tree once, from the constructor. Order matters: children added later draw
     * above earlier ones. The web view sits at the bottom of `content`, then come the editor,
     * keyboard, bars, HTML web view and error view. The fixed covers and toast are added to
     * PageCore itself, above the refresh layout.
     */
    fun initContentView() {
        finRefreshLayout =
            FinRefreshLayout(context).also {
                addView(it, -1, -1)
            }
        // Captured once. The scroll listener keeps using this value even if updatePullDownRefresh
        // or disablePullDownRefresh changes the layout later.
        val enablePullDown = appConfig.isEnablePullDownRefresh(path)
        finRefreshLayout.setEnabled(enablePullDown)
        finRefreshLayout.setOnRefreshListener(object : FinRefreshLayout.OnRefreshListener {
            override fun onRefresh(manual: Boolean) {
                FLog.d("PageCore", "start onPullDownRefresh")
                val json = JSONObject()
                    .put("webViewId", pageWebView.viewId)
                    .put("refreshType", if (manual) "manual" else "")
                // refreshType is "manual" for a user pull and empty otherwise.
                publishPageEvent("onPullDownRefresh", json.toString())
            }
        })

        val content = FrameLayout(activity)

        val appDataSource = appDataSource

        // The web view comes from the data source's pool and is destroyed, not returned, in
        // onDetachedFromWindow.
        pageWebView = appDataSource.getWebViewPool().obtainPageWebView()

        embeddedManager = EmbeddedManager(this)

        initTabBar()

        // Keeps document.title equal to the view id. onReceivedTitle resets it whenever the page
        // sets another title.
        pageWebView.evaluateJavascript("document.title = '${pageWebView.viewId}'", null)
        pageWebView.pageWebViewBridge.setListener(this)
        pageWebView.tag = path

        // Each page start, finish and progress step re-runs initTabBar, because a new document
        // gets a fresh window and loses the globals it sets.
        pageWebView.webViewClient = SimpleWebClient(
            appConfig,
            object : BaseWebClient.BaseWebClientCallback {
                override fun onPageStarted2(webView: IWebView, url: String?) {
                    initTabBar()
                }

                override fun onPageFinished2(webView: IWebView, url: String?) {
                    initTabBar()
                }

                override fun onReceivedError2(webView: IWebView, errorCode: String?, isForMainFrame: Boolean, description: String?) {
                    FLog.d(
                        "PageCore",
                        "pageWebView webViewClient onReceivedError : $errorCode, $isForMainFrame, $description"
                    )
                }

                override fun onVisitedHistoryUpdated2(webView: IWebView, url: String?, isReload: Boolean) {
                    FLog.d("PageCore", "doUpdateVisitedHistory url : $url")
                    // Consumes the clear request made by loadPage, so only the first history
                    // update after a reLaunch or redirectTo clears the history.
                    if (needClearHistory) {
                        pageWebView.clearHistory()
                        needClearHistory = false
                    }
                }

                override fun onDomainBlocked(result: DomainResult?, url: String?) {
                }
            })

        pageWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                val line = cm.lineNumber()
                val message = cm.message()
                val level = cm.messageLevel()
                val sourceId = cm.sourceId()

                // A console error before DOMContentLoaded calls reloadPage. That reloads the HTML
                // only on the non-package path, because loadPage returns when the package is
                // ready.
                if (level == ConsoleMessage.MessageLevel.ERROR) {
                    FLog.d(
                        "PageCore",
                        "onConsoleMessage $line, $message, $level, $sourceId, ${pageWebView.isDomContentLoaded()}, ${pageWebView.isViewReady()}"
                    )

                    if (!pageWebView.isDomContentLoaded()) {
                        reloadPage()
                    }
                }
                return super.onConsoleMessage(cm)
            }

            override fun onProgressChanged(view: IWebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                initTabBar()
            }

            override fun onReceivedTitle(view: IWebView, title: String?) {
                val viewId = pageWebView.viewId.toString()
                // Restores the view-id title whenever the document reports a different one.
                if (title != viewId) {
                    view.evaluateJavascript("document.title = '$viewId'", null)
                }
            }
        }

        pageWebView.setOnScrollListener(object : FinWebView.OnScrollListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Pull-down is enabled only at the very top and only if the page allows it. For
                // example, t=0 with pull-down allowed enables it, and t=40 disables it.
                finRefreshLayout.setEnabled(t == 0 && enablePullDown)
                // While an onScrollDone is pending, each scroll pushes its 1 s timer back. Passing
                // null keeps the scrollId stored earlier.
                if (handler != null && scrollRunnable != null) scheduleScrollDone(null)
            }
        })

        pageWebView.setSwipeListener(page)

        // A down in beforeTouchEvent arms hasScroll, and a down in onTouchEvent disarms it. While
        // armed, the next move, up or cancel hides the soft keyboard if an EditText has focus,
        // then disarms, so the keyboard is hidden at most once per arming.
        pageWebView.setOnPassivityTouchListener(object :
            PageWebView.OnPassivityTouchListener {
            private var hasScroll: Boolean = false
            override fun onTouchEvent(ev: MotionEvent?) {
                ev ?: return
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    hasScroll = false
                }
            }

            override fun afterTouchEvent(ev: MotionEvent?) {
            }

            override fun beforeTouchEvent(ev: MotionEvent?) {
                ev ?: return
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hasScroll = true
                    }
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        if (hasScroll) {
                            activity.currentFocus?.let {
                                if (it is EditText) {
                                    KeyboardUtils.hideSoftInput(it.context)
                                }
                            }
                            hasScroll = false
                        }
                    }
                }
            }
        })

        // Forced dark only exists from API 29. It is allowed only when the activity theme is dark
        // and the app config enables dark mode, and the settings value switches with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isDarkTheme = activity.getThemeMode() == "dark"
            val isDarkModeEnabled = appConfig.darkMode

            val isForceDarkEnabled = isDarkTheme && isDarkModeEnabled

            pageWebView.isForceDarkAllowed = isForceDarkEnabled
            if (isForceDarkEnabled) {
                pageWebView.settings.forceDark = 2
            } else {
                pageWebView.settings.forceDark = 0
            }
        }

        content.addView(pageWebView, -1, -1)

        // A pooled web view may already be ready, in which case package loading starts here.
        // Otherwise the page's custom_event_viewReady publish triggers it later.
        checkViewReady()

        val layer = FrameLayout(activity)
        content.addView(layer, -1, -1)

        idKeyboard = KeyboardView(activity)
        idKeyboard.visibility = View.GONE
        // Forwards the custom keyboard's height changes to the shared keyboard height provider.
        idKeyboard.setKeyboardHeightObserver(object :
            KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int, isShowing: Boolean) {
                keyboardHeightProvider.notifyKeyboardHeight(height, isShowing)
            }
        })
        content.addView(idKeyboard, -1, -1)

        textEditorManager = TextAreaController(activity, this, layer)

        val nativeLayer = FrameLayout(activity)
        // The native layers go inside the web view with MATCH_PARENT width and WRAP_CONTENT
        // height, so they scroll with page content instead of staying fixed.
        pageWebView.addToInnerView(nativeLayer, -1, -2)
        mNativeView = NativeViewManager(activity, this, nativeLayer)
        cameraLayout = CameraLayout(activity)
        cameraLayout.id = R.id.fin_applet_camera_layout
        cameraLayout.setup(this, appConfig)
        pageWebView.addToInnerView(cameraLayout, -1, -2)

        livePlayerContainer = LivePlayerContainer(context)
        livePlayerContainer.setup(this, appConfig)
        pageWebView.addToInnerView(livePlayerContainer, -1, -2)

        livePusherContainer = LivePusherContainer(context)
        livePusherContainer.setPageCore(this, appConfig)
        pageWebView.addToInnerView(livePusherContainer, -1, -2)

        canvasLayout = CanvasLayout(activity)
        canvasLayout.initWith(this)
        pageWebView.addToInnerView(canvasLayout, -1, -2)

        webRTCLayout = WebRtcLayout(activity, this)
        webRTCLayout.visibility = View.GONE
        pageWebView.addToInnerView(webRTCLayout, -1, -2)

        mapLayout = MapLayout(activity, this)
        mapLayout.visibility = View.GONE
        pageWebView.addToInnerView(mapLayout, -1, -2)

        val barLayer = FrameLayout(activity)
        barLayer.visibility = View.GONE
        content.addView(barLayer, -1, -1)
        textAreaConfirmBarManager = TextAreaConfirmBarController(this, barLayer)

        val accessoryView = KeyboardAccessoryView(activity).apply { visibility = View.GONE }
        content.addView(accessoryView, -1, -1)
        keyboardAccessoryManager = KeyboardAccessoryController(this, accessoryView)

        scrollCoversLayout = CoversLayout(activity).apply { visibility = View.GONE }
        // Scrolling covers live inside the web view, while fixed covers are added to PageCore
        // itself above everything except the toast.
        pageWebView.addToInnerView(scrollCoversLayout, -1, Int.MAX_VALUE)
        fixedCoversLayout = CoversLayout(activity).apply { visibility = View.GONE }
        addView(fixedCoversLayout, -1, -1)
        // These layers are registered with the covers manager at creation. The video container is
        // registered later by getVideoPlayer.
        coversManager = CoversManager(
            this,
            scrollCoversLayout,
            fixedCoversLayout,
            arrayListOf<View>(cameraLayout, nativeLayer, livePlayerContainer, livePusherContainer, accessoryView, mapLayout)
        )

        // Stays hidden until an insertHTMLWebView call loads a URL into it.
        htmlWebLayout = HtmlWebLayout(
            context,
            appConfig,
            webApisManager,
            pageWebView,
            htmlWebLayoutCallback
        ).apply { visibility = View.GONE }
        content.addView(htmlWebLayout, -1, -1)

        errorView = ErrorView(activity).apply { visibility = View.GONE }
        errorView.setCallback(object : ErrorView.Callback {
            override fun onRetry() {
                // Retry goes through reloadIfError, which only reloads packages when the loader is
                // ready.
                reloadIfError()
            }
        })
        content.addView(errorView, -1, -1)

        toastView = ToastView(context)
        addView(toastView, -1, -1)

        finRefreshLayout.apply {
            setHeader(RefreshHeader(context))
            setContent(content)
        }

        // Starts package preparation for this path after the whole view tree exists.
        appDataSource.getPackageLoader().preparePage(path)
    }

    fun isPageContainerShown(): Boolean {
        return pageContainerShown
    }

    /**
     * Publishes at most once, so a direct send and a later flush cannot both deliver the launch
     * route.
     */
    private fun dispatchAppLaunch(event: String?, params: String?) {
        if (!isAppLaunched) {
            isAppLaunched = true

            publishPageEvent(event, params)
        }
    }

    private fun dispatchReLaunch(event: String?, params: String?) {
        if (!isRouteSent) {
            isRouteSent = true

            publishPageEvent(event, params)
        }
    }

    /**
     * Tells the page script to close its container, then clears the flag. Does nothing when no
     * container is open.
     */
    fun dispatchClosePageContainer() {
        if (!pageContainerShown) return

        subscribeHandler("closePageContainer", null)

        pageContainerShown = false
    }

    fun closePageContainer() {
        dispatchClosePageContainer()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHoldKeyboard(holdKeyboard: Boolean?) {
        pageWebView.setHoldKeyboard(holdKeyboard)
    }

    fun clearHoldKeyboard() {
        // Passing null clears the hold-keyboard setting rather than setting it to false.
        setHoldKeyboard(null)
    }

    fun clearInputFocus() {
        textEditorManager.clearFocus()
    }

    /**
     * Only ever enables pull-down, and never while the HTML web view is showing. Disabling is left
     * to disablePullDownRefresh and the scroll listener.
     */
    fun updatePullDownRefresh() {
        if (isHtmlWebVisible()) return

        if (appConfig.isEnablePullDownRefresh(path)) finRefreshLayout.setEnabled(true)
    }

    fun disablePullDownRefresh() {
        finRefreshLayout.setEnabled(false)
    }

    /**
     * Any keyboard height change hides the confirm bar and accessory and puts the web view back at
     * translationY 0.
     */
    fun onKeyboardHeightChanged(height: Long) {
        textAreaConfirmBarManager.hideConfirmBar()
        keyboardAccessoryManager.hideAccessory(height)

        pageWebView.translationY = 0f
    }

    /**
     * Reports a size change synchronously, for example on show or on refocus. It skips if DOM,
     * show or a baseline is missing, if the size matches the last one (1080x1920 against 1080x1920
     * sends nothing), or if a debounced run is already queued, since that run reads the current
     * size.
     */
    fun onResizeIfChanged() {
        //限制条件
        if (!pageWebView.isDomContentLoaded() || !shown || lastSizeForOnResize[0] == null) {
            return
        }

        if (lastSizeForOnResize[0] == width && lastSizeForOnResize[1] == height) {
            return
        }

        if (resizePending) return

        onResizeRunnable.run()
    }

    /**
     * Routes only if the web view confirms DOMContentLoaded. The flag is read once and then
     * logged.
     */
    fun onDomContentLoaded() {
        val loaded = pageWebView.isDomContentLoaded()
        FLog.d("PageCore", "onDomContentLoaded path: $path, isDomContentLoaded : $loaded")
        if (!loaded) return

        dispatchDomContentLoaded()
    }

    /**
     * Builds the onAppRoute params: webviewId, openType, the resolved path, query, optional
     * referrerInfo and notFound. Launch params and referrerInfo are consumed, set to null after
     * use, so only the first page routed after launch receives them.
     */
    fun dispatchDomContentLoaded() {
        val notFound = isPageNotFound()
        val params = try {
            JSONObject().apply {
                put("webviewId", pageWebView.viewId)
                put("openType", openType)
                if (!TextUtils.isEmpty(path)) {
                    val routePath = appConfig.getPath(path, true)
                    put("path", routePath)
                    val query = JSONObject()
                    val startParams = appDataSource.getStartParams()
                    val launchParams = startParams?.launchParams
                    val referrerInfo = startParams?.referrerInfo
                    if (!launchParams.isNullOrEmpty()) {
                        // Each pair needs a key and a value of at least one character, and values
                        // are not URL-decoded. For example, "id=7&tab=&=x&a=b=c" gives
                        // {"id":"7","a":"b=c"}, and a repeated key keeps its last value.
                        val pairs = launchParams.split("&")
                        pairs.forEach {
                            val index = it.indexOf("=")
                            if (index > 0 && index < it.length - 1) {
                                val key = it.substring(0, index)
                                val value = it.substring(index + 1)
                                query.put(key, value)
                            }
                        }
                        startParams!!.launchParams = null
                    } else {
                        // substringAfter returns the whole path when it has no "?". Segments
                        // without "=" are then dropped by the pair check, so "pages/detail?id=7"
                        // gives {"id":"7"}.
                        val data = path.substringAfter("?")
                        if (data.isNotEmpty()) {
                            val pairs = data.split("&")
                            pairs.forEach {
                                val index = it.indexOf("=")
                                if (index > 0 && index < it.length - 1) {
                                    val key = it.substring(0, index)
                                    val value = it.substring(index + 1)
                                    query.put(key, value)
                                }
                            }
                        }
                    }
                    put("query", query)
                    if (referrerInfo != null) {
                        put("referrerInfo", referrerInfo)
                        startParams!!.referrerInfo = null
                    }
                }
                if (notFound) {
                    put("notFound", true)
                }
            }.toString()
        } catch (e: JSONException) {
            FLog.e("PageCore", "onDomContentLoaded assembly params exception!")
            "{}"
        }

        // A not-found page passes delay=true, so its route goes out as soon as the service is
        // ready, even before packages are loaded.
        sendAppRoute(params, notFound)

        if (openType != "appLaunch") {
            // appLaunch routes are not reported here; every other open type records one route
            // performance entry.
            reportRoutePerformance(openType!!, path, pageId)
        }
    }

    /**
     * Records a zero-length navigation entry: start time and navigationStart are both now, and
     * traceEventEnd is called at once.
     */
    private fun reportRoutePerformance(navigationType: String, path: String, pageId: Int) {
        val performanceManager = activity.appContext.performanceManager
        val performance = Performance("navigation", "route")
        performance.tag = path
        performance.startTime = System.currentTimeMillis()
        performance.navigationType = navigationType
        performance.navigationStart = System.currentTimeMillis()
        performance.path = path
        performance.pageId = pageId
        performanceManager.traceEventEnd(performance)
    }

    /**
     * Compares the error title with the localized not-found text, so only errors created with that
     * exact title count.
     */
    fun isPageNotFound(): Boolean {
        val title = error?.title
        return title == activity.getString(R.string.fin_applet_page_not_found)
    }

    fun operateNativeView(params: String?, callback: ICallback?) {
        mNativeView.operate(params!!, callback!!)
    }

    /**
     * Package loading only happens when the loader is ready; otherwise the page relies on
     * loadPage's direct HTML.
     */
    fun onViewReady() {
        if (!isPackageReady) return

        FLog.d("PageCore", "onViewReady $path")

        getPackages()
    }

    val isPackageReady: Boolean
        get() = appDataSource.getPackageLoader().isReady()

    /**
     * Decides whether a route may run now. If the service is not ready, it defers. If the package
     * is not ready (the direct HTML path), it runs. If the package JS is loaded, it runs. If delay
     * is set, it runs. Otherwise it defers. For example, service ready, package ready and not
     * loaded gives `after` when delay is false and `action` when delay is true.
     */
    private fun runWhenAllowed(
        delay: Boolean,
        action: () -> Unit,
        after: (() -> Unit)? = null
    ) {
        if (!appService.serviceReady) {
            after?.invoke()
            return
        }

        if (!isPackageReady) {
            action()
            return
        }

        if (loaded) {
            action()
            return
        }

        if (delay) {
            action()
            return
        }

        after?.invoke()
    }

    /**
     * The title doubles as the message. The state manager receives the page error, and
     * isPageNotFound and reloadIfError read `error`.
     */
    private fun showError(errorCode: Int, title: String?) {
        val pageError = Error(errorCode, title, title)
        error = pageError
        finAppletStateManager.onPageError(this, pageError)
    }

    /**
     * A shown keyboard accessory takes precedence: the confirm bar is hidden whatever `show` says.
     */
    fun updateTextAreaConfirmBar(inputId: Long, keyboardHeight: Int, show: Boolean) {
        val keyboardAccessoryShown = keyboardAccessoryManager.showAccessory(inputId, keyboardHeight)
        if (keyboardAccessoryShown) {
            textAreaConfirmBarManager.hideConfirmBar()
        } else {
            if (show) {
                textAreaConfirmBarManager.showConfirmBar(keyboardHeight)
            } else {
                textAreaConfirmBarManager.hideConfirmBar()
            }
        }
    }

    /**
     * Creates the video container once, copies the current resumed state into it, places it inside
     * the web view and registers it as a cover layer.
     */
    fun getVideoPlayer() {
        if (::videoPlayerContainer.isInitialized) {
            return
        }
        videoPlayerContainer = VideoPlayerContainer(context)
        videoPlayerContainer.isPageResumedBeforeLifeOnPause = isPageCoreResumed
        videoPlayerContainer.setup(this, appConfig)
        pageWebView.addToInnerView(videoPlayerContainer, LayoutParams(-1, -2))
        coversManager.addLayer(videoPlayerContainer)
    }

    private fun withVideoPlayer(onWithVideoPlayer: VideoPlayerContainer.() -> Unit) {
        getVideoPlayer()
        // Any video call, including remove, creates the container first if it is missing.
        onWithVideoPlayer(videoPlayerContainer)
    }

    private fun publishPageEvent(event: String?, params: String?) {
        // Every page event is tagged with this core's web view id.
        pageEventHandler.publish(event, params, pageWebView.viewId)
    }

    /**
     * Sends the parked route if routing is allowed, using the not-found state as the delay flag.
     * With no `after`, a disallowed flush leaves the event parked for the next call. The slot is
     * cleared before dispatch so the event goes out only once.
     */
    private fun flushPendingRoute() {
        runWhenAllowed(isPageNotFound(), {
            pendingOnAppRouteEvent?.let {
                pendingOnAppRouteEvent = null
                when (openType) {
                    "appLaunch" -> dispatchAppLaunch(it.name, it.params)
                    "reLaunch" -> dispatchReLaunch(it.name, it.params)
                    else -> publishPageEvent(it.name, it.params)
                }
            }
        })
    }

    /**
     * Runs onViewReady once, and only after the web view reports ready.
     */
    fun checkViewReady() {
        if (viewReadySent) {
            return
        }
        if (!pageWebView.isViewReady()) {
            return
        }
        viewReadySent = true
        onViewReady()
    }

    fun hideToast(event: String, params: String?) {
        toastView.hide(event, params)
    }

    fun showToast(isLoading: Boolean, params: String?) {
        toastView.show(isLoading, params)
    }

    private fun hideErrorView() {
        error = null

        // Resets the title as well as hiding the view, so a later error starts from a blank title.
        errorView.setTitle("")
        errorView.visibility = View.GONE
    }

    fun consumePageContainerClose(): Boolean {
        return closePageContainerIfShown()
    }

    /**
     * Returns true when Back was used to close an open page container.
     */
    fun closePageContainerIfShown(): Boolean {
        if (pageContainerShown) {
            dispatchClosePageContainer()
            return true
        }
        return false
    }

    /**
     * Retries only when an error is recorded and the package loader is ready; the direct HTML path
     * is not retried here.
     */
    private fun reloadIfError() {
        if (error == null) {
            return
        }

        if (isPackageReady) {
            getPackages()
        }
    }

    /**
     * Sends an event to the embedded HTML web view. The event goes inside single quotes and params
     * are inserted raw, so params must already be a valid JS expression such as a JSON object.
     */
    fun publishToWebView(event: String, params: String) {
        htmlWebLayout.webView.loadJavaScript(
            String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
        )
    }

    fun isHtmlWebVisible(): Boolean {
        return htmlWebLayout.visibility == View.VISIBLE
    }

    /**
     * Sets page globals by script. When both apply, the second "javascript:" prefix follows "; "
     * and parses as a JS label, so both statements run. Nothing is evaluated when neither applies.
     */
    private fun initTabBar() {
        val uiConfig = FinAppEnv.requireConfig().uiConfig

        var stringBuilder: StringBuilder? = if (uiConfig.isUseNativeLiveComponent) {
            StringBuilder().apply {
                append("javascript:window.__fcjs_liveComponetUseNative=true; ")
            }
        } else {
            null
        }
        val isSupportFinclipTongCeng = embeddedManager.describeSupport()
        if (!isSupportFinclipTongCeng.isNullOrBlank()) {
            if (stringBuilder == null) {
                stringBuilder = StringBuilder()
            }
            stringBuilder.append("javascript:window.isSupportFinclipTongceng = $isSupportFinclipTongCeng")
        }

        stringBuilder?.let {
            pageWebView.evaluateJavascript(it.toString(), ValueCallback<String> { })
        }
    }

    /**
     * Receives every invoke and publish from this page after PageCore has done its own handling.
     */
    interface PageCallback {

        fun onInvoke(pageCore: PageCore, event: String?, params: String?, callbackId: String?)

        fun onPublish(pageCore: PageCore, event: String?, params: String?, viewIds: String?)
    }

    /**
     * Handles known events with native components, then always forwards the call to the
     * PageCallback, including unknown and null events.
     */
    override fun onInvoke(webView: PageWebView, event: String?, params: String?, callbackIds: String?) {
        FLog.d("PageCore", "view@${webView.viewId} invoke(), event=$event, params=$params, callbackIds=$callbackIds")
        if (event != null) {
            when (event) {
                "showDatePickerView" -> {
                    // Only "time" and "date" modes open a picker; any other mode gets a fail
                    // callback at once.
                    val obj = JSONObject(params ?: "{}")
                    val mode = obj.optString("mode")
                    if (mode == "time") {
                        PickerHelper.showTimePicker(context, params, callbackIds, this)
                    } else if (mode == "date") {
                        PickerHelper.showDatePicker(context, params, callbackIds, this)
                    } else {
                        invokeCallbackHandler(callbackIds, apiFailString("showDatePickerView"))
                    }
                }
                "updateMultiPickerView" -> {
                    PickerHelper.updateMultiPicker(context, params, callbackIds, this)
                }
                "showMultiPickerView" -> {
                    // Only "region" and "multiSelector" open a picker; other modes fail
                    // immediately.
                    val mode = JSONObject(params ?: "{}").optString("mode")
                    if (mode == "region") {
                        PickerHelper.showRegionPicker(context, params, callbackIds, this)
                    } else if (mode == "multiSelector") {
                        PickerHelper.showMultiSelector(context, params, callbackIds, this)
                    } else {
                        invokeCallbackHandler(callbackIds, apiFailString("showMultiPickerView"))
                    }
                }
                "buttonOpenTypeEvent" -> {
                }

                "showLivePlayer" -> {
                    livePlayerContainer.show(params, callbackIds)
                }
                "updateLivePlayer" -> {
                    livePlayerContainer.update(params, callbackIds)
                }
                "removeLivePlayer" -> {
                    livePlayerContainer.remove(params, callbackIds)
                }

                "showLivePusher" -> {
                    livePusherContainer.showLivePusher(params, callbackIds)
                }
                "updateLivePusher" -> {
                    livePusherContainer.updateLivePusher(params, callbackIds)
                }
                "removeLivePusher" -> {
                    livePusherContainer.removeLivePusher(params, callbackIds)
                }
                "insertImageView" -> {
                    coversManager.insertImageView(params, callbackIds)
                }
                "updateImageView" -> {
                    coversManager.updateImageView(params, callbackIds)
                }
                "removeImageView" -> {
                    coversManager.removeImageView(params, callbackIds)
                }
                "insertTextView" -> {
                    coversManager.insertTextView(params, callbackIds)
                }
                "updateTextView" -> {
                    coversManager.updateTextView(params, callbackIds)
                }
                "removeTextView" -> {
                    coversManager.removeTextView(params, callbackIds)
                }
                "animateCoverView" -> {
                    coversManager.animateCoverView(params, callbackIds)
                }
                "insertCanvas" -> {
                    canvasLayout.insertCanvas(params, callbackIds)
                }
                "updateCanvas" -> {
                    canvasLayout.updateCanvas(params, callbackIds)
                }
                "removeCanvas" -> {
                    canvasLayout.removeCanvas(params, callbackIds)
                }
                "insertVideoPlayer" -> {
                    withVideoPlayer { insert(params, callbackIds) }
                }
                "updateVideoPlayer" -> {
                    withVideoPlayer { update(params, callbackIds) }
                }
                "removeVideoPlayer" -> {
                    withVideoPlayer { remove(params, callbackIds) }
                }
                "operateVideoPlayer" -> {
                    withVideoPlayer { operate(params, callbackIds) }
                }
                "insertCamera" -> cameraLayout.openCamera(params, callbackIds)
                "updateCamera" -> cameraLayout.updateCamera(params, callbackIds)
                "insertScrollView" -> coversManager.insertScrollView(params, callbackIds)
                "updateScrollView" -> coversManager.updateScrollView(params, callbackIds)
                "removeScrollView" -> coversManager.removeScrollView(params, callbackIds)
                "insertKeyboardAccessory" -> {
                    // A new accessory is placed using the keyboard height current at insert time.
                    keyboardAccessoryManager.insert(keyboardHeightProvider.getKeyboardHeight(), params, callbackIds)
                }
                "updateKeyboardAccessory" -> {
                    keyboardAccessoryManager.update(params, callbackIds)
                }
                "removeKeyboardAccessory" -> {
                    keyboardAccessoryManager.remove(params, callbackIds)
                }
                "hideKeyboard" -> {
                    textEditorManager.hideKeyboard()
                }
                "showKeyboard" -> {
                    textEditorManager.showKeyboard(params, callbackIds)
                }
                "updateInput" -> {
                    textEditorManager.updateInput(params, callbackIds)
                }
                "textarea_updateInput" -> {
                    textEditorManager.updateTextArea(params, callbackIds)
                }
                "textarea_showKeyboard" -> {
                    textEditorManager.showTextAreaKeyboard(params, callbackIds)
                }
                "insertHTMLWebView" -> {
                    // Header is a JSON string inside params, flattened into a string map. Only a
                    // successful load disables pull-down and publishes insertHTMLWebView to the
                    // page; a failing load returns an errMsg through the callback.
                    val event = Event(event, params, callbackIds)
                    val src = event.param.optString("src")
                    var header: HashMap<String, String>? = null
                    val headerStr = event.param.optString("header", "")
                    if (headerStr.hasText()) {
                        header = HashMap()
                        val headerJson = JSONObject(headerStr)
                        for (key in headerJson.keys()) {
                            header[key] = headerJson.optString(key)
                        }
                    }

                    KeyboardHelper.register(activity)

                    try {
                        htmlWebLayout.loadUrlWithHeaders(src, header)
                        disablePullDownRefresh()
                        publishPageEvent("insertHTMLWebView", params)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        val resultJson = JSONObject()
                        resultJson.put("errMsg", "insertHTMLWebView: faile ${t.message}")
                        invokeCallbackHandler(callbackIds, resultJson.toString())
                    }
                }
                "removeHTMLWebView" -> {
                    // Blanks the page before hiding so the removed page stops its activity.
                    htmlWebLayout.loadUrl("about:blank")
                    htmlWebLayout.visibility = View.GONE
                }
                "updateHTMLWebView" -> {
                    // Loads the new src with the same header handling as insert, but does not
                    // disable pull-down or publish an event.
                    val event = Event(event, params, callbackIds)
                    val src = event.param.optString("src")
                    var header: HashMap<String, String>? = null
                    val headerStr = event.param.optString("header", "")
                    if (headerStr.hasText()) {
                        header = HashMap()
                        val headerJson = JSONObject(headerStr)
                        for (key in headerJson.keys()) {
                            header[key] = headerJson.optString(key)
                        }
                    }

                    KeyboardHelper.register(activity)

                    try {
                        htmlWebLayout.loadUrlWithHeaders(src, header)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        val resultJson = JSONObject()
                        resultJson.put("errMsg", "insertHTMLWebView: faile ${t.message}")
                        invokeCallbackHandler(callbackIds, resultJson.toString())
                    }
                }
                "insertWebRTCAudio",
                "insertWebRTCVideo",
                "updateWebRTCAudio",
                "updateWebRTCVideo",
                "removeWebRTCAudio",
                "removeWebRTCVideo" -> {
                    webRTCLayout.handleEvent(event, params, callbackIds)
                }
                "removeNativeMap", "insertNativeMap", "updateNativeMap", "updateNativeMapMarkers" -> {
                    mapLayout.handleEvent(event, params, callbackIds)
                }
                "setPageOrientation" -> {
                    setPageOrientation(params, callbackIds)
                }
                "getRegionData" -> {
                    // Reads the whole region asset as UTF-8 and returns it as the "data" string of
                    // an ok result.
                    val text = context.assets.open("picker/fin_applet_region.txt")
                        .use { it.readBytes() }.toString(Charsets.UTF_8)
                    val obj = apiOk("getRegionData").apply {
                        put("data", text)
                    }
                    invokeCallbackHandler(callbackIds, obj.toString())
                }
                "showPickerView" -> {
                    PickerHelper.showPicker(context, params, callbackIds, this)
                }
                "elementClick" -> {
                    val param = Event(event, params, callbackIds).param
                    val timestamp = param.optLong("timestamp")
                    val latestScene = param.optString("latestScene")
                    val elementId = param.optString("elementId")
                    val elementName = param.optString("elementName")
                    val elementContent = param.optString("elementContent")
                    val elementType = param.optString("elementType")

                    reportElementClick(
                        timestamp,
                        latestScene,
                        elementId,
                        elementName,
                        elementContent,
                        elementType
                    )
                }
                "invokeNativeViewTask" -> {
                    mNativeView.invokeTask(params, callbackIds)
                }
                "saveInitialRenderingCache" -> {
                    saveInitialRenderingCache(params, callbackIds)
                }
                "getInitialRenderingCache" -> {
                    getInitialRenderingCache(params, callbackIds)
                }
                "hideNativeView" -> {
                    mNativeView.hide(params, callbackIds)
                }
                "showNativeView" -> {
                    mNativeView.show(params, callbackIds)
                }
                "updateNativeView" -> {
                    mNativeView.update(params, callbackIds)
                }
                "pageContainerState" -> {
                    // A missing "show" reads as false, so the container is treated as closed.
                    pageContainerShown = Event(event, params, callbackIds).param.optBoolean("show")
                }
                "addPerformance" -> {
                    val ev = Event(event, params, callbackIds)
                    PerformanceApi(activity, appDataSource).invoke(event, ev.param, null)
                }
                else -> {
                }
            }
        }
        callback.onInvoke(this, event, params, callbackIds)
    }

    /**
     * Handles page publishes. viewReady triggers the ready check; DOMContentLoaded routes only for
     * a visible, non-preloaded page but is always re-published to the service. Share is renamed to
     * onShareAppMessage, and other events are re-published under their own names. Every publish is
     * then forwarded to the callback.
     */
    override fun onPublish(webView: PageWebView, event: String?, params: String?, viewIds: String?) {
        FLog.d("PageCore", "view@${webView.viewId} publish(), event=$event, params=$params, viewIds=$viewIds")
        when (event) {
            "custom_event_H5_LOG_MSG" -> FLog.d("PageCore", params)
            "custom_event_viewReady" -> checkViewReady()
            "custom_event_DOMContentLoaded" -> {
                FLog.d("PageCore", "custom_event_DOMContentLoaded")
                if (isVisible && !isPreload) {
                    onDomContentLoaded()
                }
                publishPageEvent("DOMContentLoaded", params)
                webView.setScrollBarEnabled(false, true)
                htmlWebLayout.webView.setScrollBarEnabled(true, true)
                if ("remoteDebug" == appDataSource.finAppInfo.appType) {
                    val webviewId = pageWebView.viewId.toString()
                    val currentPageManager = finAppletContainer.getCurrentPageManager()
                    // Switches the debugger only when this page is the current page manager's
                    // view, so a background page finishing its load does not take focus.
                    if (currentPageManager?.getCurrentViewId()?.toString() == webviewId) {
                        RemoteDebugger.switchPage(webviewId)
                    }
                }
            }
            "custom_event_PAGE_EVENT" -> {
                publishPageEvent(event, params)
            }
            "custom_event_PAGE_SHARE" -> {
                publishPageEvent("onShareAppMessage", params)
            }
            "custom_event_getImageBase64" -> {
                pageEventHandler.handleImageBase64(event, params)
            }
            else -> {
                publishPageEvent(event, params)
            }
        }
        callback.onPublish(this, event, params, viewIds)
    }

    fun setTextEditorParams(params: String) {
        textEditorManager.setParams(params)
    }

    /**
     * Looks up the cache by MD5 of appId + "render-cache:" + path and sends
     * onInitialRenderingCacheReady. A miss sends null, which formats as the JS literal null, and
     * still reports ok. A missing "path" or bad JSON reports fail instead.
     */
    private fun getInitialRenderingCache(params: String?, callbackIds: String?) {
        FLog.d("PageCore", "getInitialRenderingCache params : $params")
        try {
            val obj = JSONObject(params.orEmpty())
            val pagePath = obj.getString("path")

            val cacheDao = storeManager.getRenderingCacheDao()
            val cache = cacheDao.get(
                MD5Utils.getMD5String(appConfig.appId + "render-cache:" + pagePath)
            ) as RenderingCache?
            subscribeHandler("onInitialRenderingCacheReady", cache?.data)

            val result = JSONObject().put("errMsg", "getInitialRenderingCache:ok").toString()
            invokeCallbackHandler(callbackIds, result)
        } catch (t: JSONException) {
            t.printStackTrace()
            var result: String? = null
            try {
                result = JSONObject().put("errMsg", "getInitialRenderingCache:fail").toString()
                invokeCallbackHandler(callbackIds, result)
            } catch (tt: JSONException) {
                tt.printStackTrace()
                result = "{\"errMsg\":\"getInitialRenderingCache:fail\"}"
                invokeCallbackHandler(callbackIds, result)
            }
        }
    }

    /**
     * Stores data under the same key formula getInitialRenderingCache uses, so a save for
     * "pages/a" is found by a later get for "pages/a". Missing "path" or "data" reports fail.
     */
    private fun saveInitialRenderingCache(params: String?, callbackIds: String?) {
        FLog.d("PageCore", "saveInitialRenderingCache params : $params")
        try {
            val obj = JSONObject(params.orEmpty())
            val path = obj.getString("path")
            val data = obj.getString("data")

            val cacheDao = storeManager.getRenderingCacheDao()
            val cache = RenderingCache(
                MD5Utils.getMD5String(appConfig.appId + "render-cache:" + path),
                data
            )
            cacheDao.save(cache)

            val result = JSONObject().put("errMsg", "saveInitialRenderingCache:ok").toString()
            invokeCallbackHandler(callbackIds, result)
        } catch (t: JSONException) {
            t.printStackTrace()
            var result: String? = null
            try {
                result = JSONObject().put("errMsg", "saveInitialRenderingCache:fail").toString()
                invokeCallbackHandler(callbackIds, result)
            } catch (tt: JSONException) {
                tt.printStackTrace()
                result = "{\"errMsg\":\"saveInitialRenderingCache:fail\"}"
                invokeCallbackHandler(callbackIds, result)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setPageOrientation(params: String?, callbackIds: String?) {
        // A non-empty orientation is stored on the page even when it is not recognized. An empty
        // value leaves the stored override untouched.
        val orientation = JsonUtil.getString(params, "orientation", "")
        if (!orientation.isNullOrEmpty()) {
            page.orientationOverride = orientation
        }
        when (orientation) {
            "landscape" -> {
                activity.requestedOrientation = 11
                invokeCallbackHandler(callbackIds, apiOkString("setPageOrientation"))
            }
            "portrait" -> {
                // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.requestedOrientation = 1
                invokeCallbackHandler(callbackIds, apiOkString("setPageOrientation"))
            }
            "auto" -> {
                activity.requestedOrientation = 2
                invokeCallbackHandler(callbackIds, apiOkString("setPageOrientation"))
            }
            else -> {
                // Unrecognized or empty values fall back to the same orientation as "portrait" but
                // report fail.
                activity.requestedOrientation = 1
                invokeCallbackHandler(callbackIds, apiFailString("setPageOrientation"))
            }
        }
    }

    /**
     * Enriches a page-reported click with the launch scene and app identity, then records it
     * through the event recorder with the store's API server.
     */
    private fun reportElementClick(
        timestamp: Long,
        latestScene: String,
        elementId: String,
        elementName: String,
        elementContent: String,
        elementType: String
    ) {
        val finAppInfo = activity.mFinAppInfo
        val startParams = finAppInfo.startParams
        val scene = startParams?.scene.orEmpty()
        val info = ExtDataEventInfo.createExtElementClickInfo(
            activity,
            latestScene,
            scene,
            elementId,
            elementName,
            elementContent,
            elementType
        )
        eventRecorder.recordElementClickEvent(
            finAppInfo.appId.orEmpty(),
            finAppInfo.appVersion.orEmpty(),
            finAppInfo.sequence.orZero(),
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion.orEmpty(),
            finAppInfo.groupId.orEmpty(),
            finAppletContainer.getFinStoreConfig().apiServer,
            timestamp,
            info
        )
    }

    /**
     * Both arguments are inserted raw, and null prints as the literal null. The callback id and
     * result must already be valid JS.
     */
    fun invokeCallbackHandler(callbackId: String?, result: String?) {
        pageWebView.loadJavaScript(
            String.format("javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)", callbackId, result)
        )
    }

    fun findKeyboardAccessoryAt(inputId: Long): KeyboardAccessoryItem? {
        return keyboardAccessoryManager.getAccessory(inputId)
    }

    /**
     * Same call shape as publishToWebView, but aimed at the page web view instead of the HTML web
     * view.
     */
    fun subscribeHandler(event: String?, params: String?) {
        pageWebView.loadJavaScript(
            String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
        )
    }

    fun operateLivePusher(params: String?, callback: ICallback?) {
        livePusherContainer.invokeLivePusherTask(params!!, callback!!)
    }

    /**
     * Sends onScrollDone 1 s after the last call or scroll. The first non-null scrollId is kept
     * until it fires. For example, scrollId "s1" at 0 ms and a scroll at 600 ms fire once at 1600
     * ms with "s1". Firing resets all state, so scrolls stop rescheduling.
     */
    fun scheduleScrollDone(scrollId: String?) {
        if (handler == null) handler = Handler(Looper.getMainLooper())
        scrollRunnable?.let { handler?.removeCallbacks(it) }
        if (this.scrollId == null && scrollId != null) {
            this.scrollId = scrollId
        }
        val runnable = Runnable {
            val json = apiOk("scrollTop").apply {
                put("scrollId", this@PageCore.scrollId)
            }
            pageEventHandler.publish("onScrollDone", json.toString(), pageWebView.viewId)
            handler = null
            scrollRunnable = null
            this.scrollId = null
        }
        handler?.postDelayed(runnable, 1000)
        scrollRunnable = runnable
    }

    /**
     * Duration is end minus start, for example 4500 - 1000 = 3500 ms. Listeners get closeType or
     * an empty string. Leaving by switchTab also pauses a player in picture-in-picture mode and
     * marks it paused by that switch.
     */
    fun onPageHide() {
        endShowTimestamp = System.currentTimeMillis()
        showDuration = endShowTimestamp - startShowTimestamp
        webRTCLayout.visibility = View.GONE
        hideSystemUi()
        textEditorManager.onPause()
        pageDisplayListeners?.let {
            for (pageDisplayListener in it) {
                pageDisplayListener.onPageHide(closeType ?: "")
            }
        }
        if ("switchTab" == closeType && PlayerWindowManager.iPlayerInPipMode != null) {
            PlayerWindowManager.iPlayerInPipMode?.setPausedBySwitchTab(true)
            PlayerWindowManager.iPlayerInPipMode?.pausePlayer()
        }
    }

    /**
     * The system UI calls apply only while the HTML web view is showing.
     */
    fun showSystemUi() {
        if (isHtmlWebVisible()) {
            SystemUiUtils.showSystemUi(activity)
        }
    }

    fun hideSystemUi() {
        if (isHtmlWebVisible()) {
            SystemUiUtils.hideSystemUi(activity)
        }
    }

    fun notifyPageShow() = onPageShow()

    /**
     * Hides the page first, which stops timing and notifies listeners, then pauses the players.
     */
    fun onPause() {
        onPageHide()
        pausePlayers()
    }

    fun onResume() = resumePlayers()

    fun isPageLoaded() = loaded

    /**
     * Back closes the page's container or goes back in its web-view first; false when neither.
     */
    fun onBackPressed(): Boolean = closePageContainerIfShown() || isHtmlWebVisible() && htmlWebLayout.goBack()

    /**
     * Only `active` is read; it resumes or pauses the page web view.
     */
    fun setWebViewActive(active: Boolean, viewId: String?) {
        if (active) pageWebView.onResume() else pageWebView.onPause()
    }

    /**
     * A web-side API called for this page; its result reaches the page through its bridge.
     */
    fun invokeWebApi(event: String, callback: ICallback) {
        // Uses the callback's own event when present, otherwise a new event with empty JSON
        // params; the result goes back through the page's bridge.
        webApisManager.invokeApi(callback.event ?: Event(event, "{}"), pageWebView.pageWebViewBridge)
    }

    fun notifyScrollComplete(scrollId: String?) = scheduleScrollDone(scrollId)

    fun reload() = reloadPage()

    /**
     * A native component's event for this page, handled as the page's own call would be.
     */
    fun sendEvent(webView: PageWebView, event: String, params: String?, callbackIds: String?) =
        onInvoke(webView, event, params, callbackIds)

    /**
     * Creates the list on first use and ignores a listener that is already registered.
     */
    fun setOnPageDisplayListener(listener: PageDisplayListener) {
        if (pageDisplayListeners == null) {
            pageDisplayListeners = ArrayList()
        }
        if (!(pageDisplayListeners?.contains(listener)).isTrue()) {
            pageDisplayListeners?.add(listener)
        }
    }
}
