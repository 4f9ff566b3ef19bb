/*
 * Fixed tag names for log categories, such as JS calls in each direction, requests, downloads,
 * applet status and SDK startup.
 */
package com.syvonix.lib.applet.modules.log

object FLogCommonTag {
    const val OFFLINE_PACKAGE = "offlinePackage"
    const val SDK_TO_PAGE = "pageCallJS"
    const val SDK_TO_SERVICE = "serviceCallJS"
    const val SDK_TO_WEB_VIEW = "webViewCallJS"
    const val PAGE_TO_SDK = "page"
    const val WEB_VIEW_TO_SDK = "webview"
    const val SERVICE_TO_SDK = "service"
    const val REQUEST = "request"
    const val DOWNLOAD = "download"
    const val APPLET_STATUS = "appletStatus"
    const val SDK_INIT = "sdkInit"
}
