/*
 * Declares what a web view wrapper must provide: a WebView-style API for loading, navigation,
 * history, zoom, scripts and state saving, plus night mode, an inner content layout, scroll
 * callbacks and reporting of init timings. Callers put getWebView() into their layout and add
 * child views through getInnerView() and the addToInnerView overloads. Page events come back
 * through this package's WebViewClient and WebChromeClient, whose callbacks receive an IWebView,
 * so handlers never touch the engine type. isUseX5Core() and isTbsWebView() let callers ask which
 * engine is in use.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File

interface IWebView {
    /**
     * Listener that setOnScrollListener accepts. The setter takes a nullable value, so callers can
     * pass null.
     */
    interface ScrollListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
    /**
     * 判断当前显示的webView是否为X5内核
     */
   fun isUseX5Core(): Boolean

    /**
     * 获取webView实例
     * @return
     */
    fun getWebView(): View

    /**
     * 获取需要添加到的内部布局
     * @return content layout
     */
    fun getInnerView(): View

    //region WebView
    fun loadUrl(url: String?)

    /**
     * Overload that also sends request headers. A null map is allowed, as it is in the
     * one-argument form.
     */
    fun loadUrl(url: String?, extraHeaders: Map<String, String>?)


    fun getContentHeight(): Int

    fun getContentWidth(): Int

    fun savePassword(host: String, username: String, password: String)

    fun stopLoading()

    fun getUrl(): String?

    fun destroy()

    fun getTitle(): String?

    fun getSettings(): WebSettings

    fun getScale(): Float

    /**
     * Takes this package's WebViewClient, not the android.webkit one. Callers stay engine-neutral,
     * and getWebViewClient() returns whatever was set last, or null.
     */
    fun setWebViewClient(client: WebViewClient?)

    fun getWebViewClient(): WebViewClient?

    fun getWebScrollX(): Int

    fun getWebScrollY(): Int

    fun reload()

    fun goBack()

    fun goForward()

    fun addJavascriptInterface(obj: Any?, interfaceName: String?)


    fun canGoBack(): Boolean

    fun canGoForward(): Boolean


    /**
     * Takes this package's WebChromeClient. Its callbacks get an IWebView, not a platform view.
     */
    fun setWebChromeClient(client: WebChromeClient?)

    fun getWebChromeClient(): WebChromeClient?


    fun setDownloadListener(listener: DownloadListener?)


    /**
     * The Boolean result reports whether the page moved. The flag asks for a jump to the very top
     * rather than one page.
     */
    fun pageUp(top: Boolean): Boolean

    fun pageDown(bottom: Boolean): Boolean
    /**
     * A null data, mimeType or encoding is allowed here.
     */
    fun loadData(data: String?, mimeType: String?, encoding: String?)

    fun loadDataWithBaseURL(
        baseUrl: String?, data: String?, mimeType: String?,
        encoding: String?, historyUrl: String?
    )

    /**
     * A null resultCallback is allowed when the caller does not need the script's result.
     */
    fun evaluateJavascript(script: String?, resultCallback: ValueCallback<String>?)

    fun saveWebArchive(filename: String)

    /**
     * Asynchronous form: the callback receives a String, unlike the one-argument form, which
     * returns nothing.
     */
    fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>)

    fun getCertificate(): android.net.http.SslCertificate?

    fun clearSslPreferences()

    fun copyBackForwardList(): WebBackForwardList

    fun setPictureListener(listener: android.webkit.WebView.PictureListener?)


    fun getFavicon(): Bitmap?

    fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?)

    fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>?



    fun setNetworkAvailable(networkUp: Boolean)

    /**
     * Used as a pair with restoreState on the same Bundle. Both return a nullable history list.
     */
    fun saveState(outState: Bundle?): WebBackForwardList?

    fun savePicture(b: Bundle, dest: File): Boolean

    fun restorePicture(b: Bundle, src: File): Boolean

    fun restoreState(inState: Bundle?): WebBackForwardList?

    fun postUrl(url: String?, postData: ByteArray?)

    fun clearCache(includeDiskFiles : Boolean )

    fun clearFormData()

    fun clearHistory()

    fun flingScroll(vx: Int, vy: Int)

    /**
     * A steps count that does not fit the history is expected to give false, before
     * goBackOrForward is called with it.
     */
    fun canGoBackOrForward(steps: Int): Boolean

    fun goBackOrForward(steps: Int)

    fun isPrivateBrowsingEnabled(): Boolean

    fun showDebugView(versionDetail: String): Boolean

    fun setRendererPriorityPolicy(
        rendererRequestedPriority: Int,
        waivedWhenNotVisible: Boolean
    )

    fun getRendererRequestedPriority(): Int

    fun getRendererPriorityWaivedWhenNotVisible(): Boolean

    fun refreshPlugins(reloadOpenPages: Boolean)

    fun pauseTimers()

    fun resumeTimers()

    fun onPause()

    fun onResume()

    fun freeMemory()

    fun isDayMode(): Boolean

    fun setMapTrackballToArrowKeys(setMap: Boolean)

    /**
     * Needs a Context and returns whether full-screen was applied.
     */
    fun setVideoFullScreen(context: Context, fullScreen: Boolean): Boolean

    fun getZoomControls(): View?

    fun canZoomIn(): Boolean

    fun canZoomOut(): Boolean

    fun zoomIn(): Boolean

    fun zoomOut(): Boolean

    fun findHierarchyView(className: String, hashCode: Int): View?

    fun removeJavascriptInterface(interfaceName: String)

    fun getOriginalUrl(): String?

    fun getProgress(): Int

    fun getVisibleTitleHeight(): Int

    fun setCertificate(certificate: SslCertificate?)

    fun setHorizontalScrollbarOverlay(overlay: Boolean)

    fun setVerticalScrollbarOverlay(overlay: Boolean)

    fun overlayHorizontalScrollbar(): Boolean

    fun overlayVerticalScrollbar(): Boolean

    /**
     * Returns Any?, so callers must cast the result to the print adapter type they expect.
     */
    fun createPrintDocumentAdapter(documentName: String): Any?

    fun setScrollBarEnabled( horizontalEnabled:Boolean, verticalEnabled:Boolean )

    fun setARModeEnable(enable :Boolean)

    fun clearView()

    fun capturePicture(): Picture?

    fun setInitialScale(scaleInPercent: Int)

    fun invokeZoomPicker()

    fun requestFocusNodeHref(hrefMsg: Message?)

    fun requestImageRef(msg: Message?)

    fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int)

    fun setScrollBarStyle(style: Int)

    fun documentHasImages(response: Message?)

    fun customDiskCachePathEnabled(enabled: Boolean, path: String?)

    /**
     * Takes the page-load start time, the core init type and the init and loadUrl costs. It
     * returns them as a JSONObject for reporting.
     */
    fun reportInitPerformance(
            iLoadStartTime: Long,
            iCoreInitType: Int,
            iCoreInitCost: Long,
            iLoadUrlCost: Long
    ): JSONObject

    /**
     * Setter paired with isDayMode().
     */
    fun setDayOrNight(isDay: Boolean)

    fun isTbsWebView(): Boolean

    /**
     * 设置视图点击
     */
    fun setWebViewShouldBeTouched(touched: Boolean)

    /**
     * Getter paired with setWebViewShouldBeTouched.
     */
    fun isWebViewShouldBeTouched():Boolean

    fun setOnScrollListener(mOnScrollListener:ScrollListener?)

    /**
     * Alpha value paired with setSysNightModeAlpha. switchNightMode and switchToNightMode are the
     * separate on and off switches.
     */
    fun getSysNightModeAlpha(): Int

    fun setSysNightModeAlpha(alpha: Int)

    fun switchNightMode(isOpen: Boolean)

    fun switchToNightMode()

    /**
     * Size overload of the LayoutParams variant below. Both add to the layout returned by
     * getInnerView().
     */
    fun addToInnerView(view: View, width: Int, height: Int)

    fun addToInnerView(view: View, params: ViewGroup.LayoutParams)
//endregion
}
