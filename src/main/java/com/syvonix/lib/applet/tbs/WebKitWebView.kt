/*
 * Adapts the platform android.webkit.WebView to the project's IWebView interface. A lazily created
 * WebView subclass does the work. Most IWebView calls forward to it unchanged, some return fixed
 * values, and a few are gated on the SDK level. The project-level WebViewClient and
 * WebChromeClient are kept as given, while the platform receives adapter clients that replace the
 * platform view argument with this wrapper and convert handlers, errors and JS results to project
 * types. The subclass can be told to intercept touches until the current gesture ends, and it
 * reports scroll changes to an optional listener; page loads, progress and the chrome client are
 * also reported to VdsAgent.
 */
package com.syvonix.lib.applet.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage

import androidx.annotation.RequiresApi

import app.webview2.JsResultConverter

import com.syvonix.lib.applet.modules.log.FLog
import com.growingio.android.sdk.autoburry.VdsAgent

import java.io.BufferedWriter
import java.io.File

import org.json.JSONObject

/**
 * The context is used only when the lazy webView is first created, not at construction.
 */
class WebKitWebView(context: Context) : IWebView {
    /**
     * Wraps a possibly null listener so the platform always receives a non-null one. With null,
     * setDownloadListener installs a listener that drops every download event rather than clearing
     * the listener.
     */
    class NullSafeDownloadListener(private val listener: DownloadListener?) : DownloadListener {
        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    // The underlying web view is not exposed to the wrapped listener.
    class PictureListenerWrapper(private val listener: android.webkit.WebView.PictureListener?) : android.webkit.WebView.PictureListener {
        override fun onNewPicture(view: android.webkit.WebView?, picture: Picture?) {
            listener?.onNewPicture(null, picture)
        }
    }

    /**
     * Plain pass-through for saveWebArchive, whose callback parameter is non-null, so no null
     * check is needed.
     */
    class ValueCallbackWrapper(private val callback: ValueCallback<String>): ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            callback.onReceiveValue(value)
        }
    }

    /**
     * Lets evaluateJavascript accept a null result callback: the script still runs and its result
     * is dropped.
     */
    class NullSafeValueCallback(private val callback: ValueCallback<String>?) : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            callback?.onReceiveValue(value)
        }
    }

    class RenderProcessGoneDetailAdapter(detail: RenderProcessGoneDetail?) : WebViewClient.RenderProcessGoneCallback

    /**
     * Exposes the platform error's description and code through the project's WebResourceError
     * type. It is built only from the API 23 onReceivedError overload, where those platform
     * getters exist.
     */
    class WebResourceErrorAdapter(private val error: android.webkit.WebResourceError) : WebResourceError() {
        override fun getDescription(): CharSequence? = error.description

        override fun getErrorCode(): Int = error.errorCode
    }

    /**
     * Routes the client's credential decision straight to the platform handler. The adapter holds
     * no state, so each call acts on the pending platform request at once.
     */
    class HttpAuthHandlerAdapter(private val handler: android.webkit.HttpAuthHandler) : HttpAuthHandler {
        override fun cancel() = handler.cancel()

        override fun proceed(username: String, password: String) = handler.proceed(username, password)

        override fun useHttpAuthUsernamePassword(): Boolean = handler.useHttpAuthUsernamePassword()
    }

    /**
     * proceed continues the load despite the certificate error and cancel aborts it; both go
     * straight to the platform handler.
     */
    class SslErrorHandlerAdapter(private val handler: android.webkit.SslErrorHandler) : SslErrorHandler {
        override fun cancel() = handler.cancel()

        override fun proceed() = handler.proceed()
    }

    /**
     * Created on first access, through nativeWebView or the direct use in setScrollBarEnabled. The
     * anonymous subclass reads isWebViewShouldBeTouched and onScrollListener from this wrapper at
     * each event, so later changes to those fields apply without rebuilding the view.
     */
    private val webView by lazy {
        object : android.webkit.WebView(context) {
            override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
                // While the flag is set, every touch stream reaching this view is taken from its
                // child views (those added through addToInnerView) and delivered to onTouchEvent
                // instead.
                if (isWebViewShouldBeTouched) {
                    return true
                }
                return super.onInterceptTouchEvent(event)
            }

            override fun onTouchEvent(event: MotionEvent?): Boolean {
                // The flag is a one-gesture override: it is cleared on ACTION_UP or ACTION_CANCEL
                // before the platform handles the event. A new gesture is intercepted again only
                // if setWebViewShouldBeTouched(true) is called again. A null event matches no
                // branch and leaves the flag alone.
                when (event?.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isWebViewShouldBeTouched = false
                    }
                }
                return super.onTouchEvent(event)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // The platform's scroll bookkeeping runs first, then the listener gets the new and
                // old offsets. For example, scrolling down 40 pixels from 80 gives (0, 120, 0,
                // 80).
                super.onScrollChanged(l, t, oldl, oldt)
                onScrollListener?.onScrollChanged(l, t, oldl, oldt)
            }
        }
    }
    /**
     * Single access point for the platform view. Every read forces the lazy creation, so even a
     * getter such as canGoBack creates the view if nothing else has.
     */
    private val nativeWebView: android.webkit.WebView
        get() = webView
    /**
     * Both client fields keep the project-level objects exactly as passed, so the getters return
     * them. The platform only ever sees the adapters built in the setters.
     */
    private var webViewClient: WebViewClient? = null
    private var webChromeClient: WebChromeClient? = null
    /**
     * Touch-interception flag shared with the web view subclass. It is set by
     * setWebViewShouldBeTouched and cleared at the end of each gesture.
     */
    private var isWebViewShouldBeTouched = false
    private var onScrollListener: IWebView.ScrollListener? = null

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(`object`: Any?, name: String?) {
        nativeWebView.addJavascriptInterface(`object`, name)
    }

    override fun addToInnerView(view: View, width: Int, height: Int) {
        // Children become views inside the web view itself, which is why the touch interception
        // can take events away from them.
        nativeWebView.addView(view, width, height)
    }

    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        nativeWebView.addView(view, params)
    }

    override fun canGoBack(): Boolean {
        return nativeWebView.canGoBack()
    }

    /**
     * Negative steps go back and positive steps go forward; for example, -2 asks whether two
     * history entries back exist.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        return nativeWebView.canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return nativeWebView.canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return nativeWebView.canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return nativeWebView.canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return nativeWebView.capturePicture()
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        // The platform cache is per application, so this clears it for every web view in the app,
        // not only this one.
        nativeWebView.clearCache(includeDiskFiles)
    }

    override fun clearFormData() {
        nativeWebView.clearFormData()
    }

    override fun clearHistory() {
        nativeWebView.clearHistory()
    }

    override fun clearSslPreferences() {
        nativeWebView.clearSslPreferences()
    }

    override fun clearView() {
        nativeWebView.clearView()
    }

    override fun copyBackForwardList(): WebBackForwardList {
        return nativeWebView.copyBackForwardList()
    }

    /**
     * The return type is Any?, so callers must cast it to PrintDocumentAdapter. Below Lollipop no
     * adapter is made and null is returned.
     */
    override fun createPrintDocumentAdapter(documentName: String): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return nativeWebView.createPrintDocumentAdapter(documentName)
        }
        return null
    }

    override fun customDiskCachePathEnabled(enabled: Boolean, path: String?) {
    }

    override fun destroy() {
        // The lazy property is not reset, so any later call through this wrapper reaches the
        // destroyed view.
        nativeWebView.destroy()
    }

    override fun documentHasImages(response: Message?) {
        nativeWebView.documentHasImages(response)
    }

    override fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int) {
    }

    override fun evaluateJavascript(script: String?, resultCallback: ValueCallback<String>?) {
        nativeWebView.evaluateJavascript(script, NullSafeValueCallback(resultCallback))
    }

    override fun findHierarchyView(className: String, hashCode: Int): View? {
        return null
    }

    override fun flingScroll(vx: Int, vy: Int) {
        nativeWebView.flingScroll(vx, vy)
    }

    override fun freeMemory() {
        nativeWebView.freeMemory()
    }

    override fun getCertificate(): SslCertificate? {
        return nativeWebView.certificate
    }

    override fun getContentHeight(): Int {
        return nativeWebView.contentHeight
    }

    override fun getContentWidth(): Int {
        // Unlike getContentHeight, which reads the platform value, this always reports 0.
        return 0
    }

    override fun getFavicon(): Bitmap? {
        return nativeWebView.favicon
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return nativeWebView.getHttpAuthUsernamePassword(host, realm)
    }

    override fun getInnerView(): View {
        // getInnerView and getWebView return the same platform view; whichever is called first
        // creates it.
        return nativeWebView
    }

    override fun getOriginalUrl(): String? {
        return nativeWebView.originalUrl
    }

    override fun getProgress(): Int {
        return nativeWebView.progress
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        // The renderer priority API exists only from Android O. On older levels this reports
        // false, matching setRendererPriorityPolicy, which does nothing there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nativeWebView.rendererPriorityWaivedWhenNotVisible
        } else {
            false
        }
    }

    override fun getRendererRequestedPriority(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reports 0 below Android O, where no priority can have been set.
            nativeWebView.rendererRequestedPriority
        } else {
            0
        }
    }

    override fun getScale(): Float {
        return nativeWebView.scale
    }

    override fun getSettings(): WebSettings {
        return nativeWebView.settings
    }

    override fun getSysNightModeAlpha(): Int {
        // A fixed value; setSysNightModeAlpha has an empty body, so this never changes.
        return 1
    }

    override fun getTitle(): String? {
        return nativeWebView.title
    }

    override fun getUrl(): String? {
        return nativeWebView.url
    }

    override fun getVisibleTitleHeight(): Int {
        return 0
    }

    override fun getWebChromeClient(): WebChromeClient? {
        return webChromeClient
    }

    override fun getWebScrollX(): Int {
        return nativeWebView.scrollX
    }

    override fun getWebScrollY(): Int {
        return nativeWebView.scrollY
    }

    override fun getWebView(): View {
        return nativeWebView
    }

    override fun getWebViewClient(): WebViewClient? = webViewClient

    override fun getZoomControls(): View? {
        return null
    }

    override fun goBack() {
        nativeWebView.goBack()
    }

    override fun goBackOrForward(steps: Int) {
        nativeWebView.goBackOrForward(steps)
    }

    override fun goForward() {
        nativeWebView.goForward()
    }

    override fun invokeZoomPicker() {
        nativeWebView.invokeZoomPicker()
    }

    override fun isDayMode(): Boolean {
        // Always true; setDayOrNight, switchNightMode and switchToNightMode have empty bodies, so
        // this never changes.
        return true
    }

    override fun isPrivateBrowsingEnabled(): Boolean {
        return nativeWebView.isPrivateBrowsingEnabled
    }

    override fun isTbsWebView(): Boolean {
        // isTbsWebView and isUseX5Core both return false for this platform-backed implementation.
        return false
    }

    override fun isUseX5Core(): Boolean {
        return false
    }

    override fun isWebViewShouldBeTouched(): Boolean {
        // Reads the flag without clearing it; once a gesture ends, it reads false.
        return isWebViewShouldBeTouched
    }

    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        // The platform load starts first, then VdsAgent is told with the same arguments. The same
        // order holds for loadDataWithBaseURL and both loadUrl overloads.
        nativeWebView.loadData(data, mimeType, encoding)
        VdsAgent.loadData(nativeWebView, data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        nativeWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        VdsAgent.loadDataWithBaseURL(nativeWebView, baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String?) {
        nativeWebView.loadUrl(url)
        VdsAgent.loadUrl(nativeWebView, url)
    }

    override fun loadUrl(url: String?, headers: Map<String, String>?) {
        nativeWebView.loadUrl(url, headers)
        VdsAgent.loadUrl(nativeWebView, url, headers)
    }

    override fun onPause() {
        nativeWebView.onPause()
    }

    override fun onResume() {
        nativeWebView.onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return nativeWebView.overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return nativeWebView.overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return nativeWebView.pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return nativeWebView.pageUp(top)
    }

    override fun pauseTimers() {
        // The platform pauses timers for all web views in the process, not only this one;
        // resumeTimers has the same reach.
        nativeWebView.pauseTimers()
    }

    override fun postUrl(url: String?, postData: ByteArray?) {
        nativeWebView.postUrl(url, postData)
    }

    override fun refreshPlugins(reloadOpenPages: Boolean) {
    }

    override fun reload() {
        nativeWebView.reload()
    }

    override fun removeJavascriptInterface(name: String) {
        nativeWebView.removeJavascriptInterface(name)
    }

    override fun reportInitPerformance(startLoadTime: Long, jsStartTime: Int, jsEndTime: Long, jsAllTime: Long): JSONObject {
        // Returns a new, empty JSONObject on each call; the timing arguments are not read.
        return JSONObject()
    }

    override fun requestFocusNodeHref(hrefMsg: Message?) {
        nativeWebView.requestFocusNodeHref(hrefMsg)
    }

    override fun requestImageRef(msg: Message?) {
        nativeWebView.requestImageRef(msg)
    }

    override fun restorePicture(b: Bundle, src: File): Boolean {
        // Pictures are neither saved nor restored here: savePicture and restorePicture both return
        // false and leave the Bundle and File untouched.
        return false
    }

    override fun restoreState(inState: Bundle?): WebBackForwardList? {
        return nativeWebView.restoreState(inState)
    }

    override fun resumeTimers() {
        nativeWebView.resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        nativeWebView.savePassword(host, username, password)
    }

    override fun savePicture(b: Bundle, dest: File): Boolean {
        return false
    }

    override fun saveState(outState: Bundle?): WebBackForwardList? {
        return nativeWebView.saveState(outState)
    }

    override fun saveWebArchive(filename: String) {
        nativeWebView.saveWebArchive(filename)
    }

    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        nativeWebView.saveWebArchive(basename, autoname, ValueCallbackWrapper(callback))
    }

    override fun setARModeEnable(enable: Boolean) {
    }

    override fun setCertificate(certificate: SslCertificate?) {
        nativeWebView.setCertificate(certificate)
    }

    override fun setDayOrNight(isDayMode: Boolean) {
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        nativeWebView.setDownloadListener(NullSafeDownloadListener(listener))
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        nativeWebView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        nativeWebView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        nativeWebView.setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        nativeWebView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        nativeWebView.setNetworkAvailable(networkUp)
    }

    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        // The listener is only stored; the web view subclass reads it at every scroll change, and
        // null stops reporting.
        onScrollListener = listener
    }

    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        // A null listener still installs a wrapper, which then ignores new pictures.
        nativeWebView.setPictureListener(PictureListenerWrapper(listener))
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        // Ignored below Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nativeWebView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
        }
    }

    override fun setScrollBarEnabled(horizontalScrollBarEnabled: Boolean, verticalScrollBarEnabled: Boolean) {
        webView.apply {
            // Inside apply, this is the platform web view, so the log shows that view rather than
            // the wrapper.
            FLog.d("WebKitWebView", "view is $this")
            isHorizontalScrollBarEnabled = horizontalScrollBarEnabled
            isVerticalScrollBarEnabled = verticalScrollBarEnabled
        }
    }

    override fun setScrollBarStyle(style: Int) {
        nativeWebView.scrollBarStyle = style
    }

    override fun setSysNightModeAlpha(alpha: Int) {
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        nativeWebView.setVerticalScrollbarOverlay(overlay)
    }

    override fun setVideoFullScreen(activity: Context, allScreen: Boolean): Boolean {
        return false
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // The client is stored before the adapter is built, so getWebChromeClient returns it even
        // when it is null.
        this.webChromeClient = client
        // With a null client no adapter is built, and null goes to both the platform and VdsAgent,
        // removing any earlier chrome client.
        val adapter = client?.let {
            object: android.webkit.WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return it.getDefaultVideoPoster()
                }

                override fun getVideoLoadingProgressView(): View? {
                    return it.getVideoLoadingProgressView()
                }

                override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
                    it.getVisitedHistory(callback)
                }

                override fun onCloseWindow(window: android.webkit.WebView?) {
                    // Each callback that supplies a platform view hands the client this wrapper
                    // instead, so clients deal only with IWebView.
                    it.onCloseWindow(this@WebKitWebView)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    return it.onConsoleMessage(consoleMessage)
                }

                override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String?) {
                    // The legacy overload is converted to a ConsoleMessage with level TIP; the
                    // constructor takes the source before the line number. The client's Boolean
                    // result is dropped because this overload returns nothing.
                    it.onConsoleMessage(ConsoleMessage(message, sourceID, lineNumber, ConsoleMessage.MessageLevel.TIP))
                }

                override fun onCreateWindow(view: android.webkit.WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    return it.onCreateWindow(this@WebKitWebView, isDialog, isUserGesture, resultMsg)
                }

                override fun onExceededDatabaseQuota(url: String?, databaseIdentifier: String?, currentQuota: Long, estimatedSize: Long, totalUsedQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
                    it.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater)
                }

                override fun onGeolocationPermissionsHidePrompt() {
                    it.onGeolocationPermissionsHidePrompt()
                }

                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
                    it.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onHideCustomView() {
                    it.onHideCustomView()
                }

                override fun onJsAlert(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult): Boolean {
                    // JsResultConverter turns the platform result into the project type. Returning
                    // true tells the platform that the client will settle that converted result
                    // itself.
                    return it.onJsAlert(this@WebKitWebView, url, message, JsResultConverter.toJsResult(result))
                }

                override fun onJsBeforeUnload(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult): Boolean {
                    return it.onJsBeforeUnload(this@WebKitWebView, url, message, JsResultConverter.toJsResult(result))
                }

                override fun onJsConfirm(view: android.webkit.WebView?, url: String?, message: String?, result: android.webkit.JsResult): Boolean {
                    return it.onJsConfirm(this@WebKitWebView, url, message, JsResultConverter.toJsResult(result))
                }

                override fun onJsPrompt(view: android.webkit.WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
                    // Prompt results use a separate conversion so the client can hand back the
                    // entered text.
                    return it.onJsPrompt(this@WebKitWebView, url, message, defaultValue, JsResultConverter.toJsPromptResult(result))
                }

                override fun onJsTimeout(): Boolean {
                    return it.onJsTimeout()
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    it.onPermissionRequest(request)
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    it.onPermissionRequestCanceled(request)
                }

                override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                    // VdsAgent brackets the client call and receives the raw platform view, while
                    // the client receives this wrapper.
                    VdsAgent.onProgressChangedStart(view, newProgress)
                    it.onProgressChanged(this@WebKitWebView, newProgress)
                    VdsAgent.onProgressChangedEnd(view, newProgress)
                }

                override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
                    it.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
                }

                override fun onReceivedIcon(view: android.webkit.WebView?, icon: Bitmap?) {
                    it.onReceivedIcon(this@WebKitWebView, icon)
                }

                override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
                    it.onReceivedTitle(this@WebKitWebView, title)
                }

                override fun onReceivedTouchIconUrl(view: android.webkit.WebView?, url: String?, precomposed: Boolean) {
                    it.onReceivedTouchIconUrl(this@WebKitWebView, url, precomposed)
                }

                override fun onRequestFocus(view: android.webkit.WebView?) {
                    it.onRequestFocus(this@WebKitWebView)
                }

                override fun onShowCustomView(view: View, requestedOrientation: Int, callback: android.webkit.WebChromeClient.CustomViewCallback) {
                    // Custom views and their callbacks pass through unchanged; only the web view
                    // argument is ever replaced.
                    it.onShowCustomView(view, requestedOrientation, callback)
                }

                override fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
                    it.onShowCustomView(view, callback)
                }

                override fun onShowFileChooser(webView: android.webkit.WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams): Boolean {
                    // The file path callback is the platform one, so the client answers the
                    // chooser directly with Uri values.
                    return it.onShowFileChooser(this@WebKitWebView, filePathCallback, fileChooserParams)
                }
            }
        }
        // The same adapter object, or null, goes to the platform and then to VdsAgent.
        nativeWebView.webChromeClient = adapter
        VdsAgent.setWebChromeClient(nativeWebView, adapter)
    }

    override fun setWebViewClient(client: WebViewClient?) {
        // As with the chrome client, the given object is kept for getWebViewClient and a null
        // client clears the platform client. This setter does not notify VdsAgent.
        this.webViewClient = client
        val adapter = client?.let {
            object: android.webkit.WebViewClient() {
                override fun doUpdateVisitedHistory(view: android.webkit.WebView?, url: String?, isReload: Boolean) {
                    it.doUpdateVisitedHistory(this@WebKitWebView, url, isReload)
                }

                override fun onFormResubmission(view: android.webkit.WebView?, dontResend: Message, resend: Message?) {
                    it.onFormResubmission(this@WebKitWebView, dontResend, resend)
                }

                override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
                    it.onLoadResource(this@WebKitWebView, url)
                }

                override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
                    it.onPageCommitVisible(this@WebKitWebView, url)
                }

                override fun onRenderProcessGone(view: android.webkit.WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    return it.onRenderProcessGone(this@WebKitWebView, RenderProcessGoneDetailAdapter(detail))
                }

                override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                    it.onPageFinished(this@WebKitWebView, url)
                }

                // Safe browsing hits get the platform's default handling.
                @RequiresApi(Build.VERSION_CODES.O_MR1)
                override fun onSafeBrowsingHit(view: android.webkit.WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
                    super.onSafeBrowsingHit(view, request, threatType, callback)
                }

                override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                    it.onPageStarted(this@WebKitWebView, url, favicon)
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedClientCertRequest(view: android.webkit.WebView?, request: ClientCertRequest) {
                    // The platform request is passed unchanged, so the client calls proceed,
                    // ignore or cancel on it directly.
                    it.onReceivedClientCertRequest(this@WebKitWebView, request)
                }

                override fun onReceivedError(view: android.webkit.WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    // The two error overloads forward separately: the legacy one with code and
                    // URL, the API 23 one with the request and a wrapped error.
                    it.onReceivedError(this@WebKitWebView, errorCode, description, failingUrl)
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest, error: android.webkit.WebResourceError) {
                    it.onReceivedError(this@WebKitWebView, request, WebResourceErrorAdapter(error))
                }

                override fun onReceivedHttpAuthRequest(view: android.webkit.WebView?, handler: android.webkit.HttpAuthHandler, host: String?, realm: String?) {
                    // Credential and SSL decisions reach the platform through the stateless
                    // adapters defined above.
                    it.onReceivedHttpAuthRequest(this@WebKitWebView, HttpAuthHandlerAdapter(handler), host, realm)
                }

                override fun onReceivedHttpError(view: android.webkit.WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                    it.onReceivedHttpError(this@WebKitWebView, request, errorResponse)
                }

                override fun onReceivedLoginRequest(view: android.webkit.WebView?, realm: String?, account: String?, args: String?) {
                    it.onReceivedLoginRequest(this@WebKitWebView, realm, account, args)
                }

                override fun onReceivedSslError(view: android.webkit.WebView?, handler: android.webkit.SslErrorHandler, error: SslError?) {
                    it.onReceivedSslError(this@WebKitWebView, SslErrorHandlerAdapter(handler), error)
                }

                override fun onScaleChanged(view: android.webkit.WebView?, oldScale: Float, newScale: Float) {
                    it.onScaleChanged(this@WebKitWebView, oldScale, newScale)
                }

                override fun onTooManyRedirects(view: android.webkit.WebView?, cancelMsg: Message?, continueMsg: Message?) {
                    it.onTooManyRedirects(this@WebKitWebView, cancelMsg, continueMsg)
                }

                override fun onUnhandledKeyEvent(view: android.webkit.WebView?, event: KeyEvent?) {
                    it.onUnhandledKeyEvent(this@WebKitWebView, event)
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldInterceptRequest(view: android.webkit.WebView?, request: WebResourceRequest): WebResourceResponse? {
                    // A null return lets the platform load the resource itself; any response the
                    // client builds is used as is.
                    return it.shouldInterceptRequest(this@WebKitWebView, request)
                }

                override fun shouldInterceptRequest(view: android.webkit.WebView?, url: String?): WebResourceResponse? {
                    return it.shouldInterceptRequest(this@WebKitWebView, url)
                }

                override fun shouldOverrideKeyEvent(view: android.webkit.WebView?, event: KeyEvent?): Boolean {
                    return it.shouldOverrideKeyEvent(this@WebKitWebView, event)
                }

                /**
                 * Both URL-loading overloads forward to the client's matching overload. A true
                 * result from the client stops the web view from loading the URL itself.
                 */
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                    return it.shouldOverrideUrlLoading(this@WebKitWebView, url)
                }

                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest): Boolean {
                    return it.shouldOverrideUrlLoading(this@WebKitWebView, request)
                }
            }
        }
        nativeWebView.webViewClient = adapter
    }

    override fun setWebViewShouldBeTouched(value: Boolean) {
        // Takes effect from the next touch event; the subclass clears it again on ACTION_UP or
        // ACTION_CANCEL.
        this.isWebViewShouldBeTouched = value
    }

    override fun showDebugView(identifier: String): Boolean {
        // Always false, and nothing is shown for any identifier.
        return false
    }

    override fun stopLoading() {
        nativeWebView.stopLoading()
    }

    override fun switchNightMode(band: Boolean) {
    }

    override fun switchToNightMode() {
    }

    override fun zoomIn(): Boolean {
        // Whether the zoom changed comes straight from the platform, as in zoomOut.
        return nativeWebView.zoomIn()
    }

    override fun zoomOut(): Boolean {
        return nativeWebView.zoomOut()
    }
}
