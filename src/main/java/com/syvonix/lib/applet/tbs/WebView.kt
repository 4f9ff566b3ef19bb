/*
 * Wraps a web engine chosen at construction time in a FrameLayout and forwards almost every
 * IWebView call to it unchanged. Unless the caller passes its own delegate, the constructor builds
 * one through WebViewFactory from the X5 flag of a new WebViewConfig. The init block then adds the
 * delegate's view as a child that fills this layout. The only state this class keeps is a cached
 * touch flag. The companion's setDebugging reads the same config flag to pick which engine's
 * static debugging switch to call.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import android.widget.FrameLayout
import app.applet.web.core.engine.WebViewConfig
import app.applet.web.core.engine.WebViewFactory
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File

open class WebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val webView: IWebView = WebViewFactory.create(context, WebViewConfig().isX5Enabled)
) : FrameLayout(context, attrs, defStyleAttr), IWebView {

    /**
     * Holds only what was passed through setWebViewShouldBeTouched on this wrapper and starts as
     * false; it is never read back from the delegate.
     */
    private var webViewShouldBeTouched: Boolean = false

    /**
     * Forwards the value first and then caches it, so isWebViewShouldBeTouched returns the last
     * value set here.
     */
    override fun setWebViewShouldBeTouched(value: Boolean) {
        webView.setWebViewShouldBeTouched(value)
        webViewShouldBeTouched = value
    }

    /**
     * Answers from the local cache instead of the delegate, unlike the other getters in this
     * class.
     */
    override fun isWebViewShouldBeTouched(): Boolean = webViewShouldBeTouched

    /**
     * Kotlin initializes constructor-declared properties before it runs init blocks, so webView is
     * already assigned when initWebView calls getWebView.
     */
    init {
        initWebView()
    }

    private fun initWebView() {
        // LayoutParams resolves to FrameLayout's nested class through inheritance. This two-int
        // addView overload makes the engine's view fill this layout in both directions.
        addView(getWebView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun setScrollBarStyle(style: Int) {
        webView.setScrollBarStyle(style)
    }

    /**
     * This is the child view that initWebView added to this layout.
     */
    override fun getWebView(): View = webView.getWebView()

    override fun getInnerView(): View = webView.getInnerView()

    /**
     * The second overload takes a prebuilt ViewGroup.LayoutParams in place of a width and height,
     * and both pass their arguments through unchanged.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) = webView.addToInnerView(view, width, height)
    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) = webView.addToInnerView(view, params)
    override fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int) =
        webView.dumpViewHierarchyWithProperties(out, level)

    override fun findHierarchyView(className: String, hashCode: Int): View? =
        webView.findHierarchyView(className, hashCode)

    /**
     * The client types here are this package's WebChromeClient and WebViewClient, not the
     * android.webkit classes, so callers must pass the wrapper types the delegate expects.
     */
    override fun getWebChromeClient(): WebChromeClient? = webView.getWebChromeClient()

    override fun setWebChromeClient(client: WebChromeClient?) {
        webView.setWebChromeClient(client)
    }

    override fun getWebViewClient(): WebViewClient? = webView.getWebViewClient()

    override fun setWebViewClient(client: WebViewClient?) {
        webView.setWebViewClient(client)
    }

    override fun getSettings(): WebSettings = webView.getSettings()

    override fun setDownloadListener(listener: DownloadListener?) = webView.setDownloadListener(listener)

    override fun getWebScrollX(): Int = webView.getWebScrollX()

    override fun getWebScrollY(): Int = webView.getWebScrollY()

    override fun getContentWidth(): Int = webView.getContentWidth()

    override fun getContentHeight(): Int = webView.getContentHeight()

    /**
     * Both loadUrl overloads pass a null url or null headers straight through, so the delegate
     * decides how to handle null.
     */
    override fun loadUrl(url: String?, extraHeaders: Map<String, String>?) {
        webView.loadUrl(url, extraHeaders)
    }

    override fun loadUrl(url: String?) {
        webView.loadUrl(url)
    }

    override fun postUrl(url: String?, postData: ByteArray?) = webView.postUrl(url, postData)

    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
    }

    /**
     * All five arguments are passed in the same order, so baseUrl and historyUrl keep their
     * separate roles in the delegate.
     */
    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun saveWebArchive(filename: String) {
        webView.saveWebArchive(filename)
    }

    /**
     * The callback is handed to the delegate as is, so it is called, or not called, exactly as the
     * engine decides.
     */
    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        webView.saveWebArchive(basename, autoname, callback)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        webView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    override fun getRendererRequestedPriority(): Int = webView.getRendererRequestedPriority()

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean = webView.getRendererPriorityWaivedWhenNotVisible()

    override fun setCertificate(certificate: SslCertificate?) {
        webView.setCertificate(certificate)
    }

    override fun getCertificate(): SslCertificate? = webView.getCertificate()

    override fun setInitialScale(scaleInPercent: Int) = webView.setInitialScale(scaleInPercent)

    override fun setARModeEnable(enable: Boolean) = webView.setARModeEnable(enable)

    override fun freeMemory() = webView.freeMemory()

    /**
     * saveState and restoreState return the delegate's history list, or null when the delegate
     * gives none.
     */
    override fun saveState(outState: Bundle?): WebBackForwardList? = webView.saveState(outState)

    override fun savePicture(b: Bundle, dest: File): Boolean = webView.savePicture(b, dest)

    override fun restorePicture(b: Bundle, src: File): Boolean = webView.restorePicture(b, src)

    override fun restoreState(inState: Bundle?): WebBackForwardList? = webView.restoreState(inState)

    override fun pauseTimers() {
        webView.pauseTimers()
    }

    override fun resumeTimers() {
        webView.resumeTimers()
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun reload() {
        webView.reload()
    }

    /**
     * Only the delegate is destroyed; the engine's view stays attached as this layout's child.
     */
    override fun destroy() {
        webView.destroy()
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun goBack() {
        webView.goBack()
    }

    override fun isDayMode(): Boolean = webView.isDayMode()

    override fun setDayOrNight(isDay: Boolean) {
        webView.setDayOrNight(isDay)
    }

    override fun getSysNightModeAlpha(): Int {
        return webView.getSysNightModeAlpha()
    }

    override fun setSysNightModeAlpha(alpha: Int) {
        webView.setSysNightModeAlpha(alpha)
    }

    override fun switchToNightMode() = webView.switchToNightMode()

    override fun switchNightMode(isNightMode: Boolean) {
        webView.switchNightMode(isNightMode)
    }

    /**
     * Both engine-identity checks ask the delegate, so they report on the engine that was actually
     * built, not on the current WebViewConfig.
     */
    override fun isTbsWebView(): Boolean = webView.isTbsWebView()

    override fun isUseX5Core(): Boolean = webView.isUseX5Core()

    override fun pageUp(top: Boolean): Boolean = webView.pageUp(top)

    override fun pageDown(bottom: Boolean): Boolean = webView.pageDown(bottom)

    /**
     * The JSONObject comes straight from the delegate. The four timing arguments are not checked
     * or converted here.
     */
    override fun reportInitPerformance(
        reallyWebviewRequestTime: Long,
        index: Int,
        blankBaseTime: Long,
        hasFinishTimer: Long
    ): JSONObject {
        return webView.reportInitPerformance(reallyWebviewRequestTime, index, blankBaseTime, hasFinishTimer)
    }

    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        webView.setOnScrollListener(listener)
    }

    /**
     * This listener uses the platform android.webkit.WebView.PictureListener type, spelled out in
     * full because this class's own name hides android.webkit.WebView.
     */
    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        webView.setPictureListener(listener)
    }

    /**
     * The object and name go to the delegate unchanged, so the engine alone decides how they are
     * exposed to page scripts.
     */
    override fun addJavascriptInterface(obj: Any?, interfaceName: String?) =
        webView.addJavascriptInterface(obj, interfaceName)

    override fun removeJavascriptInterface(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    override fun copyBackForwardList(): WebBackForwardList = webView.copyBackForwardList()

    override fun evaluateJavascript(script: String?, resultCallback: ValueCallback<String>?) =
        webView.evaluateJavascript(script, resultCallback)

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    override fun setScrollBarEnabled(horizontalEnabled: Boolean, verticalEnabled: Boolean) {
        webView.setScrollBarEnabled(horizontalEnabled, verticalEnabled)
    }

    override fun flingScroll(vx: Int, vy: Int) = webView.flingScroll(vx, vy)

    override fun getOriginalUrl(): String? = webView.getOriginalUrl()

    override fun getUrl(): String? = webView.getUrl()

    override fun getTitle(): String? = webView.getTitle()

    override fun getFavicon(): Bitmap? = webView.getFavicon()

    override fun getProgress(): Int = webView.getProgress()

    override fun getScale(): Float = webView.getScale()

    override fun setNetworkAvailable(networkUp: Boolean) {
        webView.setNetworkAvailable(networkUp)
    }

    override fun isPrivateBrowsingEnabled(): Boolean = webView.isPrivateBrowsingEnabled()

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView.createPrintDocumentAdapter(documentName)
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }

    override fun customDiskCachePathEnabled(enabled: Boolean, cacheDirName: String?) {
        webView.customDiskCachePathEnabled(enabled, cacheDirName)
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun overlayHorizontalScrollbar(): Boolean = webView.overlayHorizontalScrollbar()

    override fun overlayVerticalScrollbar(): Boolean = webView.overlayVerticalScrollbar()

    override fun zoomIn(): Boolean = webView.zoomIn()

    override fun zoomOut(): Boolean = webView.zoomOut()

    /**
     * Credentials pass through here without being stored, so getHttpAuthUsernamePassword returns
     * only what the delegate keeps.
     */
    override fun setHttpAuthUsernamePassword(
        host: String?,
        realm: String?,
        username: String?,
        password: String?
    ) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun showDebugView(bar: String): Boolean = webView.showDebugView(bar)

    override fun getZoomControls(): View? {
        return webView.getZoomControls()
    }

    override fun canZoomIn(): Boolean {
        return webView.canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return webView.canZoomOut()
    }

    override fun invokeZoomPicker() {
        webView.invokeZoomPicker()
    }

    override fun requestImageRef(msg: Message?) {
        webView.requestImageRef(msg)
    }

    override fun requestFocusNodeHref(href: Message?) {
        webView.requestFocusNodeHref(href)
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView.getHttpAuthUsernamePassword(host, realm)
    }

    override fun savePassword(host: String, username: String, password: String) {
        webView.savePassword(host, username, password)
    }

    override fun capturePicture(): Picture? {
        return webView.capturePicture()
    }

    /**
     * steps is passed to the delegate without any sign or range check.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        return webView.canGoBackOrForward(steps)
    }

    override fun goBackOrForward(steps: Int) {
        webView.goBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return webView.canGoForward()
    }

    override fun goForward() {
        webView.goForward()
    }

    override fun getVisibleTitleHeight(): Int {
        return webView.getVisibleTitleHeight()
    }

    override fun documentHasImages(response: Message?) {
        webView.documentHasImages(response)
    }

    override fun clearFormData() {
        webView.clearFormData()
    }

    override fun clearSslPreferences() {
        webView.clearSslPreferences()
    }

    override fun clearView() {
        webView.clearView()
    }

    override fun refreshPlugins(reloadOpenPages: Boolean) {
        webView.refreshPlugins(reloadOpenPages)
    }

    /**
     * The Context parameter named videoViewContainer is forwarded as is, and the delegate's result
     * is returned.
     */
    override fun setVideoFullScreen(videoViewContainer: Context, isFullScreen: Boolean): Boolean {
        return webView.setVideoFullScreen(videoViewContainer, isFullScreen)
    }

    companion object {
        // Toggles remote debugging on whichever web engine is configured.
        fun setDebugging(enable: Boolean) {
            // A new WebViewConfig is read on each call. The constructor also reads a new one, so
            // debugging reaches the engine in use only when isX5Enabled gives the same answer at
            // both moments. On the platform branch the setting applies to every android.webkit
            // WebView in the process.
            if (WebViewConfig().isX5Enabled) {
                com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enable)
            } else {
                android.webkit.WebView.setWebContentsDebuggingEnabled(enable)
            }
        }
    }
}
