/*
 * Covers the launch sequence: applet info and service download results, then service loading,
 * start and ready, plus relaunch and update. It also covers message routing from the service to
 * page views and web views, and from pages to the service with or without a result callback. It
 * includes package script loading with failure reports, page events answered through an API
 * callback, and network changes.
 */
package com.syvonix.lib.applet.interfaces

import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.rest.model.Package

/**
 * What the applet's service, pages and APIs report to the applet's controller.
 */
interface OnEventListener {
    fun loadApplet(finAppInfo: FinAppInfo)
    fun isAppServiceInitialized(): Boolean
    fun onGetAppletInfoSuccess(isHideSplash: Boolean, isHideNavBar: Boolean)
    fun onGetAppletInfoFailure(hadSplashScreen: Boolean, title: String, message: String)
    fun onDownloadServiceSuccess(hadSplashScreen: Boolean)
    fun onDownloadServiceFailure(hadSplashScreen: Boolean, title: String, message: String)
    fun reportLaunchEvent()
    /**
     * Page and web notifications name several target views in an id array, while service ones name
     * a single view.
     */
    fun notifyPageSubscribeHandler(event: String?, params: String?, viewIds: IntArray?)
    fun notifyWebSubscribeHandler(event: String?, params: String?, viewIds: IntArray?)
    fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>)
    fun notifyServiceSubscribeHandler(event: String?, params: String?, viewId: Int)
    /**
     * The callback is nullable, so a caller may send without waiting for a result.
     */
    fun notifyServiceSubscribeHandlerWithCallback(event: String?, params: String?, viewId: Int, callback: ValueCallback<String>?)
    fun onApplyUpdate()
    /**
     * Reports the page path, the package and an error code with message when a package cannot be
     * loaded.
     */
    fun onGetPackageFailed(path: String?, pack: Package?, code: Int, errMessage: String?)
    fun onLaunchCalled()
    fun onPageEvent(event: String?, params: String?, callback: ICallback?)
    fun onServiceLoading()
    fun onServiceStart()
    fun onServiceReady()
    fun onServiceReadyDone(params: String?, flushPending: Boolean)
    fun tryRelaunch(finAppInfo: FinAppInfo): Boolean
    fun onNetworkStatusChange(isConnected: Boolean, networkType: String)
    fun createIfNeeded()
    fun setReferrerInfo(appId: String, extraData: String?)
}
