/*
 * Converts X5 web engine objects to and from the platform's android.webkit types, so code written
 * against those types can run over X5. Most adapters are anonymous subclasses that read the
 * wrapped X5 object on every call rather than copying its values. The response conversions are
 * different: they build new response objects from the values. Enum settings are mapped by constant
 * name, so a constant missing on the other side makes valueOf throw. A few settings have no X5
 * counterpart here and give fixed values or are ignored.
 */
package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.Uri
import app.webview2.JsPromptResult
import com.tencent.smtt.sdk.CookieManager
import java.io.InputStream

/*
 * Adapters between the X5 engine's types and the platform web view types that IWebView and its clients use.
 */

fun com.tencent.smtt.export.external.interfaces.JsResult.wrap(): JsResult = JsResult(::confirm, ::cancel)

/**
 * A null answer calls the no-argument confirm. Any other string is passed on as the prompt's
 * value.
 */
fun com.tencent.smtt.export.external.interfaces.JsPromptResult.wrap(): JsPromptResult =
    JsPromptResult({ if (it == null) confirm() else confirm(it) }, ::cancel)

/**
 * Adapts an X5 history entry to the platform type, delegating the URL, original URL, title and
 * favicon.
 */
fun com.tencent.smtt.sdk.WebHistoryItem.wrap(): android.webkit.WebHistoryItem {
    // Captured so the anonymous object's members reach the X5 item, since this inside the object
    // means the wrapper.
    val item = this
    return object : android.webkit.WebHistoryItem() {
        /**
         * The X5 item's id is not read, and every wrapped item reports 0.
         */
        @Deprecated("Deprecated in the platform")
        override fun getId(): Int = 0
        override fun getUrl(): String? = item.url
        override fun getOriginalUrl(): String? = item.originalUrl
        override fun getTitle(): String? = item.title
        override fun getFavicon(): Bitmap? = item.favicon
        /**
         * clone returns this same wrapper rather than a copy.
         */
        override fun clone(): android.webkit.WebHistoryItem = this
    }
}

/**
 * Adapts an X5 back-forward list. The index and size are read from X5 on each call.
 */
fun com.tencent.smtt.sdk.WebBackForwardList.wrap(): android.webkit.WebBackForwardList {
    val list = this
    return object : android.webkit.WebBackForwardList() {
        /**
         * Each call wraps the X5 item anew, so two calls give different wrapper objects for the
         * same entry.
         */
        override fun getCurrentItem(): android.webkit.WebHistoryItem? = list.currentItem?.wrap()
        override fun getCurrentIndex(): Int = list.currentIndex
        /**
         * A null item from X5 stays null instead of being wrapped.
         */
        override fun getItemAtIndex(p0: Int): android.webkit.WebHistoryItem? = list.getItemAtIndex(p0)?.wrap()
        override fun getSize(): Int = list.size
        override fun clone(): android.webkit.WebBackForwardList = this
    }
}

/**
 * Wraps an X5 request as a platform WebResourceRequest by delegating each getter, so the
 * engine-neutral client callbacks can take it.
 */
fun com.tencent.smtt.export.external.interfaces.WebResourceRequest.toWebResourceRequest(): android.webkit.WebResourceRequest {
    val request = this
    return object : android.webkit.WebResourceRequest {
        override fun getUrl(): Uri = request.url
        override fun isForMainFrame(): Boolean = request.isForMainFrame
        override fun isRedirect(): Boolean = request.isRedirect
        override fun hasGesture(): Boolean = request.hasGesture()
        override fun getMethod(): String = request.method
        /**
         * Null headers from X5 become an empty map, because this override declares a non-null map.
         */
        override fun getRequestHeaders(): Map<String, String> = request.requestHeaders ?: emptyMap()
    }
}

/**
 * Picks the platform constructor. The full one is used only for a status from 100 to 599 outside
 * 300 to 399 with a non-blank reason, since the platform constructor throws on anything else.
 * Otherwise the short constructor drops the status and reason, and the response keeps the
 * platform's default of 200 OK. Example: 302 with reason Found takes the short path, so the
 * platform response reports 200.
 */
private fun response(mimeType: String?, encoding: String?, statusCode: Int, reasonPhrase: String?, headers: Map<String, String>?, data: InputStream?) =
    if (statusCode in 100..599 && statusCode !in 300..399 && !reasonPhrase.isNullOrBlank()) {
        android.webkit.WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, headers, data)
    } else {
        // Headers are still kept on this path, through the setter.
        android.webkit.WebResourceResponse(mimeType, encoding, data).apply { responseHeaders = headers }
    }

/**
 * Converts an X5 response for platform callers; response decides which status values survive.
 */
fun com.tencent.smtt.export.external.interfaces.WebResourceResponse.toWebResourceResponse(): android.webkit.WebResourceResponse =
    response(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data)

/**
 * Builds an X5 response from a platform one, passing on the MIME type, encoding, data stream and
 * headers.
 */
fun android.webkit.WebResourceResponse.toTbsWebResourceResponse(): com.tencent.smtt.export.external.interfaces.WebResourceResponse =
    com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType, encoding, data).also {
        // X5 gets the status and reason only for a status from 100 to 599 with a non-blank reason.
        // 3xx codes pass here, unlike in the conversion the other way.
        if (statusCode in 100..599 && !reasonPhrase.isNullOrBlank()) it.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
        it.responseHeaders = responseHeaders
    }

/**
 * Wraps X5 settings as platform WebSettings. The web view is needed only for the third-party
 * cookie setting, which the CookieManager keeps per view.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
fun com.tencent.smtt.sdk.WebSettings.wrap(webView: com.tencent.smtt.sdk.WebView): android.webkit.WebSettings {
    val x5 = this
    return object : android.webkit.WebSettings() {
    /**
     * Each plain setter and getter forwards to the X5 method of the same name with the value
     * unchanged.
     */
    override fun setNavDump(p0: Boolean) { x5.setNavDump(p0) }
    override fun getNavDump(): Boolean = x5.getNavDump()
    override fun setSupportZoom(p0: Boolean) { x5.setSupportZoom(p0) }
    override fun supportZoom(): Boolean = x5.supportZoom()
    override fun setMediaPlaybackRequiresUserGesture(p0: Boolean) { x5.setMediaPlaybackRequiresUserGesture(p0) }
    override fun getMediaPlaybackRequiresUserGesture(): Boolean = x5.getMediaPlaybackRequiresUserGesture()
    override fun setBuiltInZoomControls(p0: Boolean) { x5.setBuiltInZoomControls(p0) }
    override fun getBuiltInZoomControls(): Boolean = x5.getBuiltInZoomControls()
    override fun setDisplayZoomControls(p0: Boolean) { x5.setDisplayZoomControls(p0) }
    override fun getDisplayZoomControls(): Boolean = x5.getDisplayZoomControls()
    override fun setAllowFileAccess(p0: Boolean) { x5.setAllowFileAccess(p0) }
    override fun getAllowFileAccess(): Boolean = x5.getAllowFileAccess()
    override fun setAllowContentAccess(p0: Boolean) { x5.setAllowContentAccess(p0) }
    override fun getAllowContentAccess(): Boolean = x5.getAllowContentAccess()
    override fun setLoadWithOverviewMode(p0: Boolean) { x5.setLoadWithOverviewMode(p0) }
    override fun getLoadWithOverviewMode(): Boolean = x5.getLoadWithOverviewMode()
    override fun setEnableSmoothTransition(p0: Boolean) { x5.setEnableSmoothTransition(p0) }
    override fun enableSmoothTransition(): Boolean = x5.enableSmoothTransition()
    override fun setUseWebViewBackgroundForOverscrollBackground(p0: Boolean) { x5.setUseWebViewBackgroundForOverscrollBackground(p0) }
    override fun getUseWebViewBackgroundForOverscrollBackground(): Boolean = x5.getUseWebViewBackgroundForOverscrollBackground()
    override fun setSaveFormData(p0: Boolean) { x5.setSaveFormData(p0) }
    override fun getSaveFormData(): Boolean = x5.getSaveFormData()
    override fun setSavePassword(p0: Boolean) { x5.setSavePassword(p0) }
    override fun getSavePassword(): Boolean = x5.getSavePassword()
    /**
     * Text zoom is a percentage and is passed unchanged.
     */
    override fun setTextZoom(p0: Int) { x5.setTextZoom(p0) }
    override fun getTextZoom(): Int = x5.getTextZoom()
    /**
     * Third-party cookies are read and set per web view through X5's CookieManager, not through
     * the settings object.
     */
    override fun setAcceptThirdPartyCookies(p0: Boolean) { CookieManager.getInstance().setAcceptThirdPartyCookies(webView, p0) }
    override fun getAcceptThirdPartyCookies(): Boolean = CookieManager.getInstance().acceptThirdPartyCookies(webView)
    /**
     * ZoomDensity is mapped by constant name in both directions, and null passes through as null.
     */
    override fun setDefaultZoom(p0: android.webkit.WebSettings.ZoomDensity?) { x5.setDefaultZoom(p0?.let { com.tencent.smtt.sdk.WebSettings.ZoomDensity.valueOf(it.name) }) }
    override fun getDefaultZoom(): android.webkit.WebSettings.ZoomDensity? = x5.getDefaultZoom()?.let { android.webkit.WebSettings.ZoomDensity.valueOf(it.name) }
    override fun setLightTouchEnabled(p0: Boolean) { x5.setLightTouchEnabled(p0) }
    override fun getLightTouchEnabled(): Boolean = x5.getLightTouchEnabled()
    /**
     * The integer user agent has no X5 counterpart here: the setter does nothing and the getter
     * reports 0.
     */
    override fun setUserAgent(p0: Int) {}
    override fun getUserAgent(): Int = 0
    override fun setUseWideViewPort(p0: Boolean) { x5.setUseWideViewPort(p0) }
    override fun getUseWideViewPort(): Boolean = x5.getUseWideViewPort()
    override fun setSupportMultipleWindows(p0: Boolean) { x5.setSupportMultipleWindows(p0) }
    override fun supportMultipleWindows(): Boolean = x5.supportMultipleWindows()
    /**
     * LayoutAlgorithm is mapped by name, so a platform constant that X5 lacks makes valueOf throw
     * IllegalArgumentException.
     */
    override fun setLayoutAlgorithm(p0: android.webkit.WebSettings.LayoutAlgorithm?) { x5.setLayoutAlgorithm(p0?.let { com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.valueOf(it.name) }) }
    override fun getLayoutAlgorithm(): android.webkit.WebSettings.LayoutAlgorithm? = x5.getLayoutAlgorithm()?.let { android.webkit.WebSettings.LayoutAlgorithm.valueOf(it.name) }
    override fun setStandardFontFamily(p0: String?) { x5.setStandardFontFamily(p0) }
    override fun getStandardFontFamily(): String? = x5.getStandardFontFamily()
    override fun setFixedFontFamily(p0: String?) { x5.setFixedFontFamily(p0) }
    override fun getFixedFontFamily(): String? = x5.getFixedFontFamily()
    override fun setSansSerifFontFamily(p0: String?) { x5.setSansSerifFontFamily(p0) }
    override fun getSansSerifFontFamily(): String? = x5.getSansSerifFontFamily()
    override fun setSerifFontFamily(p0: String?) { x5.setSerifFontFamily(p0) }
    override fun getSerifFontFamily(): String? = x5.getSerifFontFamily()
    override fun setCursiveFontFamily(p0: String?) { x5.setCursiveFontFamily(p0) }
    override fun getCursiveFontFamily(): String? = x5.getCursiveFontFamily()
    override fun setFantasyFontFamily(p0: String?) { x5.setFantasyFontFamily(p0) }
    override fun getFantasyFontFamily(): String? = x5.getFantasyFontFamily()
    override fun setMinimumFontSize(p0: Int) { x5.setMinimumFontSize(p0) }
    override fun getMinimumFontSize(): Int = x5.getMinimumFontSize()
    override fun setMinimumLogicalFontSize(p0: Int) { x5.setMinimumLogicalFontSize(p0) }
    override fun getMinimumLogicalFontSize(): Int = x5.getMinimumLogicalFontSize()
    override fun setDefaultFontSize(p0: Int) { x5.setDefaultFontSize(p0) }
    override fun getDefaultFontSize(): Int = x5.getDefaultFontSize()
    override fun setDefaultFixedFontSize(p0: Int) { x5.setDefaultFixedFontSize(p0) }
    override fun getDefaultFixedFontSize(): Int = x5.getDefaultFixedFontSize()
    override fun setLoadsImagesAutomatically(p0: Boolean) { x5.setLoadsImagesAutomatically(p0) }
    override fun getLoadsImagesAutomatically(): Boolean = x5.getLoadsImagesAutomatically()
    override fun setBlockNetworkImage(p0: Boolean) { x5.setBlockNetworkImage(p0) }
    override fun getBlockNetworkImage(): Boolean = x5.getBlockNetworkImage()
    override fun setBlockNetworkLoads(p0: Boolean) { x5.setBlockNetworkLoads(p0) }
    override fun getBlockNetworkLoads(): Boolean = x5.getBlockNetworkLoads()
    override fun setJavaScriptEnabled(p0: Boolean) { x5.setJavaScriptEnabled(p0) }
    override fun setAllowUniversalAccessFromFileURLs(p0: Boolean) { x5.setAllowUniversalAccessFromFileURLs(p0) }
    override fun setAllowFileAccessFromFileURLs(p0: Boolean) { x5.setAllowFileAccessFromFileURLs(p0) }
    override fun setPluginsEnabled(p0: Boolean) { x5.setPluginsEnabled(p0) }
    /**
     * PluginState is mapped by name, and so is RenderPriority further down.
     */
    override fun setPluginState(p0: android.webkit.WebSettings.PluginState?) { x5.setPluginState(p0?.let { com.tencent.smtt.sdk.WebSettings.PluginState.valueOf(it.name) }) }
    override fun setDatabasePath(p0: String?) { x5.setDatabasePath(p0) }
    override fun setGeolocationDatabasePath(p0: String?) { x5.setGeolocationDatabasePath(p0) }
    override fun setDatabaseEnabled(p0: Boolean) { x5.setDatabaseEnabled(p0) }
    override fun setDomStorageEnabled(p0: Boolean) { x5.setDomStorageEnabled(p0) }
    override fun getDomStorageEnabled(): Boolean = x5.getDomStorageEnabled()
    override fun getDatabasePath(): String? = x5.getDatabasePath()
    override fun getDatabaseEnabled(): Boolean = x5.getDatabaseEnabled()
    override fun setGeolocationEnabled(p0: Boolean) { x5.setGeolocationEnabled(p0) }
    override fun getJavaScriptEnabled(): Boolean = x5.getJavaScriptEnabled()
    /**
     * Both file URL access getters always report false, whatever their setters passed to X5.
     */
    override fun getAllowUniversalAccessFromFileURLs(): Boolean = false
    override fun getAllowFileAccessFromFileURLs(): Boolean = false
    override fun getPluginsEnabled(): Boolean = x5.getPluginsEnabled()
    /**
     * The plugin state getter maps back by name, so an X5 constant that the platform lacks throws.
     */
    override fun getPluginState(): android.webkit.WebSettings.PluginState? = x5.getPluginState()?.let { android.webkit.WebSettings.PluginState.valueOf(it.name) }
    override fun setJavaScriptCanOpenWindowsAutomatically(p0: Boolean) { x5.setJavaScriptCanOpenWindowsAutomatically(p0) }
    override fun getJavaScriptCanOpenWindowsAutomatically(): Boolean = x5.getJavaScriptCanOpenWindowsAutomatically()
    override fun setDefaultTextEncodingName(p0: String?) { x5.setDefaultTextEncodingName(p0) }
    override fun getDefaultTextEncodingName(): String? = x5.getDefaultTextEncodingName()
    /**
     * This string setter is the only user agent setting that reaches X5.
     */
    override fun setUserAgentString(p0: String?) { x5.setUserAgentString(p0) }
    override fun getUserAgentString(): String? = x5.getUserAgentString()
    override fun setNeedInitialFocus(p0: Boolean) { x5.setNeedInitialFocus(p0) }
    override fun setRenderPriority(p0: android.webkit.WebSettings.RenderPriority?) { x5.setRenderPriority(p0?.let { com.tencent.smtt.sdk.WebSettings.RenderPriority.valueOf(it.name) }) }
    /**
     * Cache mode and mixed content mode pass as raw ints, with no mapping between the two sets of
     * constants.
     */
    override fun setCacheMode(p0: Int) { x5.setCacheMode(p0) }
    override fun getCacheMode(): Int = x5.getCacheMode()
    override fun setMixedContentMode(p0: Int) { x5.setMixedContentMode(p0) }
    override fun getMixedContentMode(): Int = x5.getMixedContentMode()
    /**
     * Video overlay, offscreen pre-raster and disabled action mode items never reach X5: the
     * setters do nothing, and the getters return false or 0.
     */
    override fun setVideoOverlayForEmbeddedEncryptedVideoEnabled(p0: Boolean) {}
    override fun getVideoOverlayForEmbeddedEncryptedVideoEnabled(): Boolean = false
    override fun setOffscreenPreRaster(p0: Boolean) {}
    override fun getOffscreenPreRaster(): Boolean = false
    override fun setSafeBrowsingEnabled(p0: Boolean) { x5.setSafeBrowsingEnabled(p0) }
    override fun getSafeBrowsingEnabled(): Boolean = x5.getSafeBrowsingEnabled()
    override fun setDisabledActionModeMenuItems(p0: Int) {}
    override fun getDisabledActionModeMenuItems(): Int = 0

    }
}
