/*
 * Adapts a third-party SDK WebView to the project's IWebView interface, so callers can drive it
 * with android.webkit-style types. The SDK view is created on the first requireWebView() call, and
 * nearly every IWebView method forwards to it. Listeners and clients passed in are wrapped in
 * small adapter classes that convert SDK callback types to android.webkit ones and back. Clients
 * set through setWebChromeClient and setWebViewClient are kept in fields, so the getters return
 * the caller's object, and each SDK callback passes this wrapper instead of the SDK view. Page
 * loads and the chrome client are also passed to VdsAgent after the SDK call, and a touch flag and
 * an optional scroll listener are shared between the wrapper and an anonymous WebView subclass.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.modules.log.FLog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebStorage

import org.json.JSONObject

import java.io.BufferedWriter
import java.io.File
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Only the constructor's Context is kept at construction; the SDK view itself is not built until
 * something calls requireWebView().
 */
class TbsWebViewWrapper(context: Context) : IWebView {
    /**
     * Built once, on first access, from the constructor's context; Kotlin's default lazy mode
     * synchronizes that first creation across threads. The anonymous subclass adds touch routing
     * and scroll reporting on top of the SDK view.
     */
    private val lazyWebView: com.tencent.smtt.sdk.WebView by lazy {
        object : com.tencent.smtt.sdk.WebView(context) {
            /**
             * While isWebViewShouldBeTouched is set, the event is first handed to the inner view
             * from the SDK's view property, then normal handling runs; the super call's result is
             * returned in every case.
             */
            override fun onTouchEvent(event: MotionEvent?): Boolean {
                if (this@TbsWebViewWrapper.isWebViewShouldBeTouched) {
                    view.onTouchEvent(event)
                }

                // The flag lasts one gesture: UP or CANCEL clears it, so it must be set again
                // before the next touch sequence. A null event matches no branch and leaves the
                // flag unchanged.
                when (event?.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL ->
                        this@TbsWebViewWrapper.isWebViewShouldBeTouched = false
                }
                return super.onTouchEvent(event)
            }

            /**
             * Returning true while the flag is set keeps every event of the gesture at this view
             * instead of its children, so the events reach onTouchEvent above and are forwarded to
             * the inner view there.
             */
            override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
                if (this@TbsWebViewWrapper.isWebViewShouldBeTouched) {
                    return true
                }
                return super.onInterceptTouchEvent(ev)
            }

            /**
             * Super runs first, so the SDK view finishes its own scroll handling before the
             * listener gets the new (l, t) and old (oldl, oldt) offsets; with no listener set,
             * nothing more happens.
             */
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                super.onScrollChanged(l, t, oldl, oldt)
                this@TbsWebViewWrapper.onScrollListener?.onScrollChanged(l, t, oldl, oldt)
            }

        }
    }

    // 是否支持网页触摸事件
    private var isWebViewShouldBeTouched = false;

    /**
     * A true set here is read on every touch by the subclass above and is cleared by the next UP
     * or CANCEL, so it covers only the next gesture.
     */
    override fun setWebViewShouldBeTouched(value: Boolean) {
        isWebViewShouldBeTouched = value;
    }

    override fun isWebViewShouldBeTouched(): Boolean {
        return isWebViewShouldBeTouched
    }

    override fun requestImageRef(p0: Message?) {
        requireWebView().requestImageRef(p0)
    }

    /**
     * The object and name go to the SDK view as given; removeJavascriptInterface below removes the
     * interface by the same name.
     */
    override fun addJavascriptInterface(p0: Any?, p1: String?) {
        requireWebView().addJavascriptInterface(p0, p1)
    }

    /**
     * The child goes into the SDK view's inner view, not the outer view; the cast throws
     * ClassCastException if that inner view is not a ViewGroup.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        (getInnerView() as ViewGroup).addView(view, width, height)
    }

    /**
     * Same target as the overload above, with caller-supplied layout params instead of a width and
     * height.
     */
    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        (getInnerView() as ViewGroup).addView(view, params)
    }

    override fun canGoBack(): Boolean {
        return requireWebView().canGoBack()
    }

    override fun canGoBackOrForward(steps: Int): Boolean {
        return requireWebView().canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return requireWebView().canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return requireWebView().canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return requireWebView().canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return requireWebView().capturePicture()
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        requireWebView().clearCache(includeDiskFiles)
    }

    override fun clearFormData() {
        requireWebView().clearFormData()
    }

    override fun clearHistory() {
        requireWebView().clearHistory()
    }

    override fun clearSslPreferences() {
        requireWebView().clearSslPreferences()
    }

    override fun clearView() {
        requireWebView().clearView()
    }

    /**
     * The SDK's list is converted by wrap into an android.webkit WebBackForwardList; saveState and
     * restoreState convert their results the same way.
     */
    override fun copyBackForwardList(): WebBackForwardList {
        return requireWebView().copyBackForwardList().wrap()
    }

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return requireWebView().createPrintDocumentAdapter(documentName)
    }

    override fun customDiskCachePathEnabled(enabled: Boolean, cachePath: String?) {
        requireWebView().customDiskCachePathEnabled(enabled, cachePath)
    }

    /**
     * If no earlier call created the SDK view, this call creates it and then destroys it.
     * lazyWebView keeps holding the instance afterwards, so later calls reach the destroyed view.
     */
    override fun destroy() {
        requireWebView().destroy()
    }

    override fun documentHasImages(p0: Message?) {
        requireWebView().documentHasImages(p0)
    }

    override fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int) {
        requireWebView().dumpViewHierarchyWithProperties(out, level)
    }

    /**
     * The android.webkit callback is wrapped so the SDK can call it; a null callback is accepted,
     * and the adapter then drops the result.
     */
    override fun evaluateJavascript(p0: String?, p1: ValueCallback<String>?) {
        requireWebView().evaluateJavascript(p0, EvaluateJavascriptCallbackAdapter(p1))
    }

    /**
     * Passes the script result through unchanged, null included.
     */
    private class EvaluateJavascriptCallbackAdapter(private val callback: ValueCallback<String>?) : com.tencent.smtt.sdk.ValueCallback<String> {
        override fun onReceiveValue(p0: String?) {
            callback?.onReceiveValue(p0)
        }
    }

    override fun findHierarchyView(className: String, hashCode: Int): View {
        return requireWebView().findHierarchyView(className, hashCode)
    }

    override fun flingScroll(vx: Int, vy: Int) {
        requireWebView().flingScroll(vx, vy)
    }

    override fun freeMemory() {
        requireWebView().freeMemory()
    }

    override fun getCertificate(): SslCertificate? {
        return requireWebView().certificate
    }

    override fun getContentHeight(): Int {
        return requireWebView().contentHeight
    }

    override fun getContentWidth(): Int {
        return requireWebView().contentWidth
    }

    override fun getFavicon(): Bitmap? {
        return requireWebView().favicon
    }

    override fun getHttpAuthUsernamePassword(p0: String?, p1: String?): Array<String>? {
        return requireWebView().getHttpAuthUsernamePassword(p0, p1)
    }

    /**
     * The inner view is the target of addToInnerView and of touch forwarding, while getWebView
     * returns the SDK view itself.
     */
    override fun getInnerView(): View {
        return requireWebView().view
    }

    override fun getOriginalUrl(): String? {
        return requireWebView().originalUrl
    }

    override fun getProgress(): Int {
        return requireWebView().progress
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return requireWebView().rendererPriorityWaivedWhenNotVisible
    }

    override fun getRendererRequestedPriority(): Int {
        return requireWebView().rendererRequestedPriority
    }

    override fun getScale(): Float {
        return requireWebView().scale
    }

    /**
     * Each call reads the SDK settings and passes them, together with the SDK view, to wrap, which
     * produces the android.webkit WebSettings the caller works with.
     */
    override fun getSettings(): WebSettings {
        return requireWebView().settings.wrap(requireWebView())
    }

    override fun getSysNightModeAlpha(): Int {
        return requireWebView().sysNightModeAlpha
    }

    override fun getTitle(): String? {
        return requireWebView().title
    }

    override fun getUrl(): String? {
        return requireWebView().url
    }

    override fun getVisibleTitleHeight(): Int {
        return requireWebView().visibleTitleHeight
    }

    /**
     * Holds the caller's client as given, so getWebChromeClient returns it rather than the SDK
     * adapter built in setWebChromeClient; null until set, or after null is set.
     */
    private var chromeClient: WebChromeClient? = null

    override fun getWebChromeClient(): WebChromeClient? {
        return chromeClient
    }

    override fun getWebScrollX(): Int {
        return requireWebView().webScrollX
    }

    override fun getWebScrollY(): Int {
        return requireWebView().webScrollY
    }

    override fun getWebView(): View {
        return requireWebView()
    }

    /**
     * Like chromeClient, this keeps the caller's object, not the SDK client installed by
     * setWebViewClient.
     */
    private var webViewClient: WebViewClient? = null

    override fun getWebViewClient(): WebViewClient? {
        return webViewClient
    }

    override fun getZoomControls(): View {
        return requireWebView().zoomControls
    }

    override fun goBack() {
        requireWebView().goBack()
    }

    /**
     * The same step count can be tested first with canGoBackOrForward; negative values move back
     * and positive values move forward.
     */
    override fun goBackOrForward(steps: Int) {
        requireWebView().goBackOrForward(steps)
    }

    override fun goForward() {
        requireWebView().goForward()
    }

    override fun invokeZoomPicker() {
        requireWebView().invokeZoomPicker()
    }

    override fun isDayMode(): Boolean {
        return requireWebView().isDayMode
    }

    override fun isPrivateBrowsingEnabled(): Boolean {
        return requireWebView().isPrivateBrowsingEnabled
    }

    /**
     * The page is handed to the SDK view first, then VdsAgent gets the same view and arguments;
     * loadDataWithBaseURL and both loadUrl overloads use the same order.
     */
    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        val x5WebView = requireWebView()
        x5WebView.loadData(data, mimeType, encoding)
        VdsAgent.loadData(x5WebView, data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        val x5WebView = requireWebView()
        x5WebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        VdsAgent.loadDataWithBaseURL(x5WebView, baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * The header map may be null; it reaches both the SDK view and VdsAgent as given.
     */
    override fun loadUrl(p0: String?, p1: Map<String, String>?) {
        val x5WebView = requireWebView()
        x5WebView.loadUrl(p0, p1)
        VdsAgent.loadUrl(x5WebView, p0, p1)
    }

    override fun onPause() {
        requireWebView().onPause()
    }

    override fun onResume() {
        requireWebView().onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return requireWebView().overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return requireWebView().overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return requireWebView().pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return requireWebView().pageUp(top)
    }

    override fun pauseTimers() {
        requireWebView().pauseTimers()
    }

    /**
     * Unlike the load methods above, postUrl does not call VdsAgent.
     */
    override fun postUrl(p0: String?, p1: ByteArray?) {
        requireWebView().postUrl(p0, p1)
    }

    override fun refreshPlugins(reloadOpenPages: Boolean) {
        requireWebView().refreshPlugins(reloadOpenPages)
    }

    override fun reload() {
        requireWebView().reload()
    }

    override fun removeJavascriptInterface(name: String) {
        requireWebView().removeJavascriptInterface(name)
    }

    /**
     * Returns the JSONObject the SDK view builds from the four counters; this wrapper adds nothing
     * to it.
     */
    override fun reportInitPerformance(flushType: Long, intervalTime: Int, videoCount: Long, jsExceptionCount: Long): JSONObject {
        return requireWebView().reportInitPerformance(flushType, intervalTime, videoCount, jsExceptionCount)
    }

    override fun requestFocusNodeHref(p0: Message?) {
        requireWebView().requestFocusNodeHref(p0)
    }

    override fun restorePicture(p0: Bundle, p1: File): Boolean {
        return requireWebView().restorePicture(p0, p1)
    }

    override fun restoreState(p0: Bundle?): WebBackForwardList {
        return requireWebView().restoreState(p0).wrap()
    }

    override fun resumeTimers() {
        requireWebView().resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        requireWebView().savePassword(host, username, password)
    }

    override fun savePicture(p0: Bundle, p1: File): Boolean {
        return requireWebView().savePicture(p0, p1)
    }

    override fun saveState(p0: Bundle?): WebBackForwardList {
        return requireWebView().saveState(p0).wrap()
    }

    override fun saveWebArchive(filename: String) {
        requireWebView().saveWebArchive(filename)
    }

    override fun setARModeEnable(status: Boolean) = requireWebView().setARModeEnable(status)

    override fun setCertificate(certificate: SslCertificate?) {
        requireWebView().setCertificate(certificate)
    }

    override fun setDayOrNight(isDay: Boolean) {
        requireWebView().setDayOrNight(isDay)
    }

    /**
     * Read by the subclass's onScrollChanged on every scroll and replaced through
     * setOnScrollListener; null means scroll changes are not reported.
     */
    private var onScrollListener: IWebView.ScrollListener? = null


    /**
     * A new adapter wraps every listener passed in; a null listener still gets an adapter, whose
     * callback then does nothing.
     */
    override fun setDownloadListener(p0: DownloadListener?) {
        requireWebView().setDownloadListener(DownloadListenerAdapter(p0))
    }

    private class DownloadListenerAdapter(private val listener: DownloadListener?) : com.tencent.smtt.sdk.DownloadListener {
        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        requireWebView().setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(p0: String?, p1: String?, p2: String?, p3: String?) {
        requireWebView().setHttpAuthUsernamePassword(p0, p1, p2, p3)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        requireWebView().setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        requireWebView().setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        requireWebView().setNetworkAvailable(networkUp)
    }

    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        this.onScrollListener = listener
    }

    /**
     * As with downloads, a null listener is still wrapped, and the adapter's callback then does
     * nothing.
     */
    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        requireWebView().setPictureListener(PictureListenerAdapter(listener))
    }

    private class PictureListenerAdapter(private val listener: android.webkit.WebView.PictureListener?) : com.tencent.smtt.sdk.WebView.PictureListener {
        override fun onNewPicture(view: com.tencent.smtt.sdk.WebView?, picture: Picture?) {
            listener?.onNewPicture(null, picture)
        }
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        requireWebView().setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    /**
     * The outer View's scrollbar flags are always set. When the SDK view exposes an extension, the
     * same flags are set on it and both track drawables are cleared; without one, only a debug
     * line is logged.
     */
    override fun setScrollBarEnabled(horizontalScrollbarEnabled: Boolean, verticalScrollbarEnabled: Boolean) {
        val view: View = getWebView()
        FLog.d("TbsWebView", "view is $view")
        view.isHorizontalScrollBarEnabled = horizontalScrollbarEnabled
        view.isVerticalScrollBarEnabled = verticalScrollbarEnabled
        val x5WebViewExtension = (requireWebView() as com.tencent.smtt.sdk.WebView).x5WebViewExtension
        if ((requireWebView() as com.tencent.smtt.sdk.WebView).x5WebViewExtension == null) {
            FLog.d("TbsWebView", "ix5WebViewExtension is null")
        } else {
            FLog.d("TbsWebView", "ix5WebViewExtension is $x5WebViewExtension")
            x5WebViewExtension.setHorizontalScrollBarEnabled(horizontalScrollbarEnabled)
            x5WebViewExtension.setVerticalScrollBarEnabled(verticalScrollbarEnabled)
            x5WebViewExtension.setHorizontalTrackDrawable(null)
            x5WebViewExtension.setVerticalTrackDrawable(null)
        }
    }

    override fun setScrollBarStyle(style: Int) {
        requireWebView().setScrollBarStyle(style)
    }

    override fun setSysNightModeAlpha(alpha: Int) {
        requireWebView().setSysNightModeAlpha(alpha)
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        requireWebView().setVerticalScrollbarOverlay(overlay)
    }

    override fun setVideoFullScreen(p0: Context, p1: Boolean): Boolean {
        return requireWebView().setVideoFullScreen(p0, p1)
    }

    /**
     * The caller's client is stored first, then an SDK chrome client that forwards to it is
     * installed; passing null stores null and removes the SDK chrome client.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        chromeClient = client
        val x5WebView = requireWebView()
        val x5ChromeClient =
                if (client == null) {
                    null
                } else {
                    // Every callback that carries an SDK WebView passes this wrapper instead, so
                    // clients only see IWebView; other SDK parameter types are converted by the
                    // adapter classes and wrap extensions.
                    object : com.tencent.smtt.sdk.WebChromeClient() {
                        override fun getDefaultVideoPoster(): Bitmap? {
                            return client.getDefaultVideoPoster()
                        }

                        override fun getVideoLoadingProgressView(): View? {
                            return client.getVideoLoadingProgressView()
                        }

                        /**
                         * The SDK callback is wrapped so the client can hand its history list back
                         * through an android.webkit ValueCallback.
                         */
                        override fun getVisitedHistory(p0: com.tencent.smtt.sdk.ValueCallback<Array<String>>) {
                            client.getVisitedHistory(VisitedHistoryCallbackAdapter(p0))
                        }

                        override fun onCloseWindow(p0: com.tencent.smtt.sdk.WebView?) {
                            client.onCloseWindow(this@TbsWebViewWrapper)
                        }

                        /**
                         * Message text, source id and line number are copied into a new
                         * android.webkit ConsoleMessage, and each of the five SDK levels maps to
                         * the level of the same name. Because the when is used as an expression,
                         * any level added to the SDK enum would need its own branch before this
                         * compiles.
                         */
                        override fun onConsoleMessage(p0: ConsoleMessage): Boolean {
                            return client.onConsoleMessage(android.webkit.ConsoleMessage(p0.message(), p0.sourceId(), p0.lineNumber(),
                                    when (p0.messageLevel()) {
                                        ConsoleMessage.MessageLevel.DEBUG -> android.webkit.ConsoleMessage.MessageLevel.DEBUG
                                        ConsoleMessage.MessageLevel.LOG -> android.webkit.ConsoleMessage.MessageLevel.LOG
                                        ConsoleMessage.MessageLevel.TIP -> android.webkit.ConsoleMessage.MessageLevel.TIP
                                        ConsoleMessage.MessageLevel.WARNING -> android.webkit.ConsoleMessage.MessageLevel.WARNING
                                        ConsoleMessage.MessageLevel.ERROR -> android.webkit.ConsoleMessage.MessageLevel.ERROR
                                    }))
                        }

                        /**
                         * Only the view argument is replaced by this wrapper; the two Boolean
                         * flags and the Message are passed through unchanged, and the client's
                         * answer goes back to the SDK.
                         */
                        override fun onCreateWindow(p0: com.tencent.smtt.sdk.WebView?, p1: Boolean, p2: Boolean, p3: Message): Boolean {
                            return client.onCreateWindow(this@TbsWebViewWrapper, p1, p2, p3)
                        }

                        /**
                         * The SDK quota updater is wrapped so the client can answer through an
                         * android.webkit QuotaUpdater; the three Long sizes pass through
                         * unchanged.
                         */
                        override fun onExceededDatabaseQuota(p0: String?, p1: String?, p2: Long, p3: Long, p4: Long, p5: WebStorage.QuotaUpdater) {
                            client.onExceededDatabaseQuota(p0, p1, p2, p3, p4, DatabaseQuotaUpdaterAdapter(p5))
                        }

                        override fun onGeolocationPermissionsHidePrompt() {
                            client.onGeolocationPermissionsHidePrompt()
                        }

                        override fun onGeolocationPermissionsShowPrompt(p0: String?, p1: GeolocationPermissionsCallback) {
                            client.onGeolocationPermissionsShowPrompt(p0, GeolocationPermissionsCallbackAdapter(p1))
                        }

                        override fun onHideCustomView() {
                            client.onHideCustomView()
                        }

                        /**
                         * The SDK JsResult is converted by wrap, and the client's Boolean goes
                         * back to the SDK as is; the before-unload, confirm and prompt callbacks
                         * below follow the same pattern.
                         */
                        override fun onJsAlert(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: String?, p3: com.tencent.smtt.export.external.interfaces.JsResult): Boolean {
                            return client.onJsAlert(this@TbsWebViewWrapper, p1, p2, p3.wrap())
                        }

                        override fun onJsBeforeUnload(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: String?, p3: com.tencent.smtt.export.external.interfaces.JsResult): Boolean {
                            return client.onJsBeforeUnload(this@TbsWebViewWrapper, p1, p2, p3.wrap())
                        }

                        override fun onJsConfirm(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: String?, p3: com.tencent.smtt.export.external.interfaces.JsResult): Boolean {
                            return client.onJsConfirm(this@TbsWebViewWrapper, p1, p2, p3.wrap())
                        }

                        override fun onJsPrompt(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: String?, p3: String?, p4: JsPromptResult): Boolean {
                            return client.onJsPrompt(this@TbsWebViewWrapper, p1, p2, p3, p4.wrap())
                        }

                        override fun onJsTimeout(): Boolean {
                            return client.onJsTimeout()
                        }

                        /**
                         * The request is wrapped so the client's grant or deny acts on the SDK
                         * request; a cancellation arrives through onPermissionRequestCanceled with
                         * its own adapter.
                         */
                        override fun onPermissionRequest(p0: PermissionRequest) {
                            client.onPermissionRequest(PermissionRequestAdapter(p0))
                        }

                        override fun onPermissionRequestCanceled(p0: PermissionRequest) {
                            client.onPermissionRequestCanceled(PermissionRequestCanceledAdapter(p0))
                        }

                        /**
                         * VdsAgent's start and end hooks bracket the client call, and both get the
                         * SDK view and the same progress value.
                         */
                        override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, p1: Int) {
                            VdsAgent.onProgressChangedStart(view, p1)
                            client.onProgressChanged(this@TbsWebViewWrapper, p1)
                            VdsAgent.onProgressChangedEnd(view, p1)
                        }

                        override fun onReachedMaxAppCacheSize(p0: Long, p1: Long, p2: WebStorage.QuotaUpdater) {
                            client.onReachedMaxAppCacheSize(p0, p1, AppCacheQuotaUpdaterAdapter(p2))
                        }

                        override fun onReceivedIcon(view: com.tencent.smtt.sdk.WebView?, p1: Bitmap) {
                            client.onReceivedIcon(this@TbsWebViewWrapper, p1)
                        }

                        override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, p1: String) {
                            client.onReceivedTitle(this@TbsWebViewWrapper, p1)
                        }

                        override fun onReceivedTouchIconUrl(view: com.tencent.smtt.sdk.WebView?, p1: String, p2: Boolean) {
                            client.onReceivedTouchIconUrl(this@TbsWebViewWrapper, p1, p2)
                        }

                        override fun onRequestFocus(view: com.tencent.smtt.sdk.WebView?) {
                            client.onRequestFocus(this@TbsWebViewWrapper)
                        }

                        /**
                         * Both overloads wrap the SDK CustomViewCallback, so the client dismisses
                         * the custom view by calling onCustomViewHidden on the adapter.
                         */
                        override fun onShowCustomView(p0: View, p1: IX5WebChromeClient.CustomViewCallback) {
                            client.onShowCustomView(p0, CustomViewCallbackAdapter(p1))
                        }

                        /**
                         * The Int argument reaches the client unchanged as its second parameter.
                         */
                        override fun onShowCustomView(p0: View, p1: Int, p2: IX5WebChromeClient.CustomViewCallback) {
                            client.onShowCustomView(p0, p1, LegacyCustomViewCallbackAdapter(p2))
                        }

                        /**
                         * Wraps the SDK callback so the Uri the client picks, or null, flows back
                         * to the SDK.
                         */
                        override fun openFileChooser(p0: com.tencent.smtt.sdk.ValueCallback<Uri>, p1: String, p2: String) {
                            client.openFileChooser(UriValueCallbackAdapter(p0), p1, p2)
                        }

                        /**
                         * Both the result callback and the chooser parameters are wrapped; the
                         * client gets this wrapper as the view, and its Boolean answer goes back
                         * to the SDK.
                         */
                        override fun onShowFileChooser(p0: com.tencent.smtt.sdk.WebView?, p1: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>, p2: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): Boolean {
                            return client.onShowFileChooser(this@TbsWebViewWrapper, FileChooserValueCallbackAdapter(p1), FileChooserParamsAdapter(p2))
                        }
                    }
                }
        // The SDK view gets the new chrome client before VdsAgent is given the same object, or
        // null.
        x5WebView.setWebChromeClient(x5ChromeClient)
        VdsAgent.setWebChromeClient(x5WebView, x5ChromeClient)
    }

    /**
     * Calls the SDK callback when the client dismisses the custom view shown through the
     * two-argument onShowCustomView.
     */
    private class CustomViewCallbackAdapter(private val callback: IX5WebChromeClient.CustomViewCallback): android.webkit.WebChromeClient.CustomViewCallback {
        override fun onCustomViewHidden() {
            callback.onCustomViewHidden()
        }
    }

    /**
     * Used by the three-argument onShowCustomView, with the same forwarding to the SDK callback.
     */
    private class LegacyCustomViewCallbackAdapter(private val callback: IX5WebChromeClient.CustomViewCallback): android.webkit.WebChromeClient.CustomViewCallback {
        override fun onCustomViewHidden() {
            callback.onCustomViewHidden()
        }
    }

    /**
     * Delivers the picked Uris to the SDK, null included.
     */
    private class FileChooserValueCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>): ValueCallback<Array<Uri>> {
        override fun onReceiveValue(p0: Array<Uri>?) {
            callback.onReceiveValue(p0)
        }
    }

    /**
     * Marked for API 21 because the android.webkit FileChooserParams it extends exists from that
     * level; every getter reads straight from the SDK params.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class FileChooserParamsAdapter(private val params: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): android.webkit.WebChromeClient.FileChooserParams() {
        override fun createIntent(): Intent {
            return params.createIntent()
        }

        override fun getAcceptTypes(): Array<String> {
            return params.acceptTypes
        }

        override fun getFilenameHint(): String? {
            return params.filenameHint
        }

        override fun getMode(): Int {
            return params.mode
        }

        override fun getTitle(): CharSequence? {
            return params.title
        }

        override fun isCaptureEnabled(): Boolean {
            return params.isCaptureEnabled
        }
    }

    /**
     * Passes the new app-cache quota unchanged to the SDK updater.
     */
    class AppCacheQuotaUpdaterAdapter(private val updater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater): android.webkit.WebStorage.QuotaUpdater {
        override fun updateQuota(p0: Long) {
            updater.updateQuota(p0)
        }
    }

    /**
     * android.webkit.PermissionRequest exists from API 21, hence the annotation; grant and deny
     * act on the SDK request, so the client's decision reaches the page.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class PermissionRequestAdapter(private val request: PermissionRequest): android.webkit.PermissionRequest() {
        override fun grant(p0: Array<out String>?) {
            request.grant(p0)
        }

        override fun getOrigin(): Uri {
            return request.origin
        }

        override fun getResources(): Array<String> {
            return request.resources
        }

        override fun deny() {
            request.deny()
        }
    }

    /**
     * Wraps the request passed to onPermissionRequestCanceled with the same forwarding as
     * PermissionRequestAdapter.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class PermissionRequestCanceledAdapter(private val request: PermissionRequest): android.webkit.PermissionRequest() {
        override fun grant(p0: Array<out String>?) {
            request.grant(p0)
        }

        override fun getOrigin(): Uri {
            return request.origin
        }

        override fun getResources(): Array<String> {
            return request.resources
        }

        override fun deny() {
            request.deny()
        }
    }

    /**
     * Same forwarding as the app-cache adapter, used for onExceededDatabaseQuota.
     */
    class DatabaseQuotaUpdaterAdapter(private val updater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater): android.webkit.WebStorage.QuotaUpdater {
        override fun updateQuota(p0: Long) {
            updater.updateQuota(p0)
        }
    }

    /**
     * The origin and both Boolean flags are passed straight to the SDK callback, which answers the
     * page's location request.
     */
    class GeolocationPermissionsCallbackAdapter(private val callback: GeolocationPermissionsCallback): android.webkit.GeolocationPermissions.Callback {
        override fun invoke(p0: String?, p1: Boolean, p2: Boolean) {
            callback.invoke(p0, p1, p2)
        }
    }

    /**
     * Lets the client hand its visited-history array, or null, back to the SDK.
     */
    class VisitedHistoryCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>): ValueCallback<Array<String>> {
        override fun onReceiveValue(strings: Array<String>?) {
            callback.onReceiveValue(strings)
        }
    }

    /**
     * Used by the three-argument saveWebArchive to pass the SDK's String result, or null, to the
     * caller's android.webkit callback.
     */
    class SaveWebArchiveCallbackAdapter(private val callback: ValueCallback<String>): com.tencent.smtt.sdk.ValueCallback<String> {
        override fun onReceiveValue(p0: String?) {
            callback.onReceiveValue(p0)
        }
    }

    /**
     * Declared with Uri? so a null result from the client still reaches the SDK callback.
     */
    private class UriValueCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Uri>): ValueCallback<Uri?> {
        override fun onReceiveValue(p0: Uri?) {
            callback.onReceiveValue(p0)
        }
    }

    /**
     * Same pattern as setWebChromeClient: the caller's client is stored, a non-null client is
     * wrapped in an SDK WebViewClient, and null clears it. Unlike the chrome client, this is not
     * passed to VdsAgent.
     */
    override fun setWebViewClient(client: WebViewClient?) {
        webViewClient = client
        requireWebView().setWebViewClient(
                if (client == null) {
                    null
                } else {
                    object : com.tencent.smtt.sdk.WebViewClient() {
                        override fun doUpdateVisitedHistory(p0: com.tencent.smtt.sdk.WebView?, p1: String?, p2: Boolean) {
                            client.doUpdateVisitedHistory(this@TbsWebViewWrapper, p1, p2)
                        }

                        /**
                         * This callback carries no view, so both arguments pass through unchanged.
                         */
                        override fun onDetectedBlankScreen(p0: String?, p1: Int) {
                            client.onDetectedBlankScreen(p0, p1)
                        }

                        override fun onFormResubmission(view: com.tencent.smtt.sdk.WebView?, p0: Message, p1: Message?) {
                            client.onFormResubmission(this@TbsWebViewWrapper, p0, p1)
                        }

                        override fun onLoadResource(view: com.tencent.smtt.sdk.WebView?, p0: String?) {
                            client.onLoadResource(this@TbsWebViewWrapper, p0)
                        }

                        override fun onPageCommitVisible(view: com.tencent.smtt.sdk.WebView?, url: String?) {
                            client.onPageCommitVisible(this@TbsWebViewWrapper, url)
                        }

                        override fun onPageFinished(view: com.tencent.smtt.sdk.WebView?, p0: String?) {
                            client.onPageFinished(this@TbsWebViewWrapper, p0)
                        }

                        override fun onPageStarted(view: com.tencent.smtt.sdk.WebView?, p0: String?, p1: Bitmap?) {
                            client.onPageStarted(this@TbsWebViewWrapper, p0, p1)
                        }

                        /**
                         * The SDK request is wrapped so the client can proceed with a key and
                         * certificate chain, cancel, or ignore.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun onReceivedClientCertRequest(view: com.tencent.smtt.sdk.WebView?, p0: ClientCertRequest) {
                            client.onReceivedClientCertRequest(this@TbsWebViewWrapper, ClientCertRequestAdapter(p0))
                        }

                        /**
                         * The older error callback passes the numeric code, description and
                         * failing URL unchanged; the request-based overload further down wraps the
                         * error object instead.
                         */
                        override fun onReceivedError(view: com.tencent.smtt.sdk.WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                            client.onReceivedError(this@TbsWebViewWrapper, errorCode, description, failingUrl)
                        }

                        /**
                         * A null SDK handler is accepted; the adapter then makes cancel and
                         * proceed do nothing and reports false for useHttpAuthUsernamePassword.
                         */
                        override fun onReceivedHttpAuthRequest(view: com.tencent.smtt.sdk.WebView?, p0: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?, p1: String?, p2: String?) {
                            client.onReceivedHttpAuthRequest(this@TbsWebViewWrapper, HttpAuthHandlerAdapter(p0), p1, p2)
                        }

                        /**
                         * Request and response are converted with toWebResourceRequest and
                         * toWebResourceResponse before the client sees them.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun onReceivedHttpError(view: com.tencent.smtt.sdk.WebView?, p0: WebResourceRequest, p1: WebResourceResponse) {
                            client.onReceivedHttpError(this@TbsWebViewWrapper, p0.toWebResourceRequest(), p1.toWebResourceResponse())
                        }

                        override fun onReceivedLoginRequest(view: com.tencent.smtt.sdk.WebView?, p0: String?, p1: String?, p2: String?) {
                            client.onReceivedLoginRequest(this@TbsWebViewWrapper, p0, p1, p2)
                        }

                        /**
                         * A new android.net.http.SslError is built from the SDK error's primary
                         * error code, certificate and URL, so only the primary error is carried
                         * over; the handler adapter lets the client proceed or cancel.
                         */
                        override fun onReceivedSslError(view: com.tencent.smtt.sdk.WebView?, p0: com.tencent.smtt.export.external.interfaces.SslErrorHandler?, p1: SslError) {
                            client.onReceivedSslError(this@TbsWebViewWrapper, SslErrorHandlerAdapter(p0), android.net.http.SslError(p1.primaryError, p1.certificate, p1.url))
                        }

                        override fun onScaleChanged(view: com.tencent.smtt.sdk.WebView?, p0: Float, p1: Float) {
                            client.onScaleChanged(this@TbsWebViewWrapper, p0, p1)
                        }

                        override fun onTooManyRedirects(view: com.tencent.smtt.sdk.WebView?, p0: Message?, p1: Message?) {
                            client.onTooManyRedirects(this@TbsWebViewWrapper, p0, p1)
                        }

                        override fun onUnhandledKeyEvent(view: com.tencent.smtt.sdk.WebView?, p0: KeyEvent?) {
                            client.onUnhandledKeyEvent(this@TbsWebViewWrapper, p0)
                        }

                        /**
                         * The Bundle goes to the client as given; a response returned by the
                         * client is converted with toTbsWebResourceResponse, and null stays null.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun shouldInterceptRequest(view: com.tencent.smtt.sdk.WebView?, p0: WebResourceRequest, p1: Bundle?): WebResourceResponse? {
                            return client.shouldInterceptRequest(this@TbsWebViewWrapper, p0.toWebResourceRequest(),p1)?.toTbsWebResourceResponse()
                        }

                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun shouldInterceptRequest(view: com.tencent.smtt.sdk.WebView?, p0: WebResourceRequest): WebResourceResponse? {
                            return client.shouldInterceptRequest(this@TbsWebViewWrapper, p0.toWebResourceRequest())?.toTbsWebResourceResponse()
                        }

                        /**
                         * The URL-string variant uses the same response conversion, and null again
                         * stays null.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun shouldInterceptRequest(view: com.tencent.smtt.sdk.WebView?, p0: String?): WebResourceResponse? {
                            return client.shouldInterceptRequest(this@TbsWebViewWrapper, p0)?.toTbsWebResourceResponse()
                        }

                        /**
                         * A null SDK error is accepted; the adapter then reports a null
                         * description and error code 0.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun onReceivedError(view: com.tencent.smtt.sdk.WebView?, p0: WebResourceRequest, p1: com.tencent.smtt.export.external.interfaces.WebResourceError?) {
                            client.onReceivedError(this@TbsWebViewWrapper, p0.toWebResourceRequest(), WebResourceErrorAdapter(p1))
                        }

                        override fun shouldOverrideKeyEvent(view: com.tencent.smtt.sdk.WebView?, p0: KeyEvent?): Boolean {
                            return client.shouldOverrideKeyEvent(this@TbsWebViewWrapper, p0)
                        }

                        /**
                         * The request is converted for the client, and its Boolean answer goes
                         * back to the SDK unchanged; the String overload below does the same with
                         * the raw URL.
                         */
                        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                        override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView?, p0: WebResourceRequest): Boolean {
                            return client.shouldOverrideUrlLoading(this@TbsWebViewWrapper, p0.toWebResourceRequest())
                        }

                        override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView?, p0: String?): Boolean {
                            return client.shouldOverrideUrlLoading(this@TbsWebViewWrapper, p0)
                        }
                    }
                }
        )
    }

    /**
     * Every getter and action goes straight to the SDK request, so proceed, cancel and ignore
     * answer the SDK request itself.
     */
    private class ClientCertRequestAdapter(private val request: ClientCertRequest): android.webkit.ClientCertRequest() {
        override fun getKeyTypes(): Array<String>? {
            return request.keyTypes
        }

        override fun getPrincipals(): Array<Principal>? {
            return request.principals
        }

        override fun getHost(): String {
            return request.host
        }

        override fun getPort(): Int {
            return request.port
        }

        override fun cancel() {
            request.cancel()
        }

        override fun proceed(p0: PrivateKey?, p1: Array<out X509Certificate>?) {
            request.proceed(p0, p1)
        }

        override fun ignore() {
            request.ignore()
        }
    }

    /**
     * error may be null, in which case getErrorCode returns 0 and getDescription returns null.
     */
    private class WebResourceErrorAdapter(private val error: com.tencent.smtt.export.external.interfaces.WebResourceError?): WebResourceError() {
        override fun getDescription(): CharSequence? {
            return error?.description
        }

        override fun getErrorCode(): Int {
            return error?.errorCode ?: 0
        }
    }

    /**
     * All three members tolerate a null handler: the actions then do nothing and
     * useHttpAuthUsernamePassword returns false.
     */
    private class HttpAuthHandlerAdapter(private val handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?): HttpAuthHandler {
        override fun cancel() {
            handler?.cancel()
        }

        override fun proceed(username: String, password: String) {
            handler?.proceed(username, password)
        }

        override fun useHttpAuthUsernamePassword(): Boolean {
            return handler?.useHttpAuthUsernamePassword() ?: false
        }
    }

    /**
     * With a null SDK handler, both proceed and cancel do nothing, so the client's choice is not
     * passed on.
     */
    private class SslErrorHandlerAdapter(private val handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?): SslErrorHandler {
        override fun cancel() {
            handler?.cancel()
        }

        override fun proceed() {
            handler?.proceed()
        }
    }

    /**
     * Returns the lazily created X5 web view.
     */
    internal fun requireWebView(): com.tencent.smtt.sdk.WebView {
        // The first call builds the view through lazyWebView, and every later call returns that
        // same instance.
        return lazyWebView
    }

    override fun stopLoading() {
        requireWebView().stopLoading()
    }

    override fun switchNightMode(p0: Boolean) {
        requireWebView().switchNightMode(p0)
    }

    override fun switchToNightMode() {
        requireWebView().switchToNightMode()
    }

    override fun zoomIn(): Boolean {
        return requireWebView().zoomIn()
    }

    override fun zoomOut(): Boolean {
        return requireWebView().zoomOut()
    }

    /**
     * Identifies this implementation by type, whatever core the SDK view runs on; isUseX5Core
     * below checks the core.
     */
    override fun isTbsWebView(): Boolean {
        return true
    }

    /**
     * True only when the SDK view exposes a non-null extension; setScrollBarEnabled uses the same
     * null check to decide whether to configure it.
     */
    override fun isUseX5Core(): Boolean {
        return requireWebView().x5WebViewExtension != null
    }

    override fun showDebugView(value: String): Boolean {
        return requireWebView().showDebugView(value)
    }

    /**
     * The overload without headers keeps the same order: SDK load first, then VdsAgent with the
     * same view and URL.
     */
    override fun loadUrl(p0: String?) {
        val x5WebView = requireWebView()
        x5WebView.loadUrl(p0)
        VdsAgent.loadUrl(x5WebView, p0)
    }

    /**
     * The caller's callback is adapted so the SDK can report its String result; the one-argument
     * saveWebArchive above takes no callback.
     */
    override fun saveWebArchive(filename: String, autoname: Boolean, callback: ValueCallback<String>) {
        requireWebView().saveWebArchive(filename, autoname, SaveWebArchiveCallbackAdapter(callback))
    }

}
