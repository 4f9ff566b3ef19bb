package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebStorage
import app.webview2.JsPromptResult

/**
 * This class is used to specify the client chrome.
 */

open class WebChromeClient {

    /**
     * Tells the client to open a new window.
     *
     * @param view         The WebView that initiated the callback.
     * @param isDialog     True if the new window should be a dialog,
     * rather than a full-size window.
     * @param isUserGesture True if the window creation was user initiated;
     * false if it was created by scripts without a user gesture,
     * such as window.open(), or by plugins.
     * @param resultMsg    A Message to be sent when the window is
     * created. The WebView created for the new window should be
     * provided as the obj member of resultMsg.
     *
     * If a WebView is not provided, the host application should still
     * consume the message, but will not have a new WebView to display.
     * The host application should always consume the message,
     * because the WebView that requested a new window will block
     * until the message is processed.
     * @return True if the host application will create a new window, in which
     * case resultMsg should be sent to its target. Otherwise, return false.
     */
    open fun onCreateWindow(view: IWebView, isDialog: Boolean,
                       isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Returning false declines the new window. resultMsg is not sent here, so a subclass that
        // returns true must send it, or the requesting view stays blocked.
        return false
    }

    /**
     * Notify the host application that the current page would
     * like to show a custom View in a particular orientation.
     * @param view The View the WebView would like to
     * make fullscreen.
     * @param requestedOrientation An orientation parameter.
     * @param callback A ChromiumCallback to call when the custom
     * view is not in fullscreen mode any more. E.g., because
     * the user chose to navigate to another page.
     */
    fun onShowCustomView(view: View, requestedOrientation: Int, callback: android.webkit.WebChromeClient.CustomViewCallback) {
    }

    /**
     * Notify the host application that the current page would
     * like to show a custom View.
     * @param view A View if the host application wants to handle
     * the custom view, or null if it wants the WebView do
     * it itself.
     * @param callback A ChromiumCallback to call when the custom
     * view is not in fullscreen mode any more. E.g., because
     * the user chose to navigate to another page.
     */
    open fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
    }

    /**
     * Notify the host application to hide the custom View.
     */
    open fun onHideCustomView() {
    }

    /**
     * Not marked open, so subclasses cannot override it. The body does nothing.
     */
    fun  onRequestFocus(view: IWebView) {

    }

    /**
     * Notify the host application that to handle user permission request
     * @param request A android.webkit.PermissionRequest  object
     */
    open fun onPermissionRequest(request: PermissionRequest) {

    }

    /**
     * Notify the host application to handle permission request cancellation event
     * @param request A android.webkit.PermissionRequest object
     */
    fun onPermissionRequestCanceled(request: PermissionRequest) {}

    /**
     * Tell the client to show a file chooser.
     * @param view The WebView instance that initiated the file
     * upload.
     * @param filePathCallback Invoke this callback to supply the list
     * URIs for the files to
     * upload, or null to cancel the request. This callback must
     * always be invoked, even if the upload is canceled.
     * @param fileChooserParams Describes the parameters and options
     * of the upload request.
     * @return True if the client will manage the file picker UI, even if
     * customization is not supported. In this case the webView must
     * invoke filePathCallback when handling the request. Return false
     * to use the default UI if customization is supported, or to cancel
     * the request if no default UI is available.
     */
    open fun onShowFileChooser(view: IWebView,
                          filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams): Boolean {
        // False asks for the default chooser, or cancels the request if there is none.
        // filePathCallback is not called here, so a subclass that returns true must always call
        // it, even when the user cancels.
        return false
    }

    /**
     * Tell the client to open a file chooser. By default the upload is
     * cancelled by passing null to the callback.
     */
    open fun openFileChooser(uploadFile: ValueCallback<Uri?>, acceptType: String, capture: String) {
        // Passing null cancels the upload. Without this call the page would wait on the chooser
        // that never answers.
        uploadFile.onReceiveValue(null)
    }

    /**
     * Notify the host application of a change in the document title.
     * @param view The WebView that initiated the callback.
     * @param title String: The new title of the document.
     */
    open fun  onReceivedTitle(view: IWebView, title: String?) {
    }

    /**
     * Notify the host application of a new favicon for the current page.
     *
     * @param view The WebView that initiated the callback.
     * @param icon A Bitmap containing the favicon for the current page.
     */
    open fun  onReceivedIcon(view: IWebView,  icon: Bitmap?) {
    }

    /**
     * Notify the host application that this page contains touch icon URLs
     * specified inside link tags.
     * @param view The WebView that initiated the callback.
     * @param url The URL of a touch icon.
     * @param precomposed True if the link tag had a precomposed attribute.
     */
    open fun onReceivedTouchIconUrl(view: IWebView, url: String?, precomposed: Boolean) {
    }

    /**
     * Notify the host application that a loading progress has changed.
     * @param view The WebView that initiated the callback.
     * @param progress Integer: the new load progress in percent (0-100).
     */
    open fun onProgressChanged(view: IWebView, progress: Int) {
    }

    /**
     * Notify the host application that web content is requesting permission
     * to access the specified resources. By default the permission is denied
     * and not retained for the origin; override to ask the user.
     * @param origin The origin of the web content attempting to use the
     * Geolocation API.
     * @param callback The callback to be invoked to notify the web content the
     * permission state and an optional retain pick for the specified origin.
     */
    open fun onGeolocationPermissionsShowPrompt(origin: String?,
                                           callback: GeolocationPermissions.Callback) {
        // Denies access and does not retain the decision (the last argument), so the same origin
        // is asked again on its next request.
        callback.invoke(origin, false, false)
    }

    /**
     * Notify the host application that a request for Geolocation
     * permissions, made with a previous call to
     * onGeolocationPermissionsShowPrompt() has been canceled. Any
     * related UI should therefore be hidden.
     */
    open fun onGeolocationPermissionsHidePrompt() {
    }


    /**
     * Tell the client that the quota has been reached for the client-side
     * database and supply a new quota to cope with this circumstance.
     * By default the quota is updated to the given quota.
     *
     * @param url The URL of the page that triggered the notification
     * @param databaseIdentifier The identifier of the database where the quota
     * was exceeded
     * @param quota The quota the origin is allowed
     * @param estimatedDatabaseSize The estimated size of the database
     * @param totalQuota The total quota
     * @param quotaUpdater An instance of WebStorage.QuotaUpdater which must be used to presented the
     * new quota size
     */
    open fun onExceededDatabaseQuota(url: String?,
                                databaseIdentifier: String?, quota: Long, estimatedDatabaseSize: Long,
                                totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        // Passing back the current quota leaves the limit where it is, so a database that needs
        // more space is not given any. Override to pass a larger value.
        quotaUpdater.updateQuota(quota)
    }

    /**
     * Tell the client that the quota has been reached for the Web SQL
     * database or HTML5 AppCache and supply a new quota to cope with
     * this circumstance. By default the quota is updated to the given quota.
     *
     * @param requiredStorage The total space needed
     * for the request to succeed
     * @param quota The quota to apply
     * @param quotaUpdater An instance of WebStorage.QuotaUpdater which must be used to presented the
     * new quota size
     */
    open fun onReachedMaxAppCacheSize(requiredStorage: Long,
                                 quota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        // The same as the database case: the cache keeps the quota it already had, even when
        // requiredStorage is larger.
        quotaUpdater.updateQuota(quota)
    }

    /**
     * Obtains a 'poster' (a default image) that will be displayed
     * when the Video's 'src' property is
     * not set or its value no longer points to a valid resource.
     *
     * @return The image presented if no Video has been loaded. Note that the
     * returned picture should be empty if the desired poster is the default.
     */
    open fun getDefaultVideoPoster(): Bitmap? {
        // Null returns no custom poster, so the engine shows its own default.
        return null
    }

    /**
     * Obtains a View that is displayed between the call to the onShowCustomView()
     * and onHideCustomView() which is returned to a HTML5 Video object as it's
     * LoadingView prior to the controls being loaded.
     * @return A View that, if implemented correctly, will display whilst the
     * HTML5 Video is loading and controls are not ready to be loaded.
     */
    open fun getVideoLoadingProgressView(): View? {
        // Null supplies no loading view while video controls are not yet ready.
        return null
    }

    /**
     * Obtains a list of all visited history items, used for link coloring
     */
    open fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
    }

    /**
     * Notify the host application that it should update its
     * visual state.
     * @param view The WebView for which the onCloseWindow request came.
     */
    open fun onCloseWindow(view: IWebView) {
    }

    /**
     * Notify the client that a JavaScript alert from the WebView
     * containing the protocol shall be displayed.
     *
     * @param view The WebView instance that initiated the callback
     * @param url  The url of the page requesting the dialog
     * @param message The message to be displayed in the alert dialog
     * @param result A JsResult used to indicate a user's response to
     * prompt
     * @return Return true if the client will handle the alert dialog itself,
     * otherwise return false and the default dialog will be displayed.
     */
    open fun onJsAlert(view: IWebView,
                  url: String?, message: String?, result: JsResult): Boolean {
        // False leaves the alert to the engine's default dialog and does not touch result. A
        // subclass returning true must confirm or cancel result itself.
        return false
    }

    /**
     * Notify the client that a JavaScript confirm from the WebView
     * containing the protocol shall be displayed.
     *
     * @param view The WebView instance that initiated the callback
     * @param url  The url of the page requesting the dialog
     * @param message The message to be displayed in the alert dialog
     * @param result A JsResult used to indicate a user's response to
     * prompt
     * @return Return true if the client will handle the confirm dialog itself,
     * otherwise return false and the default dialog will be displayed.
     */
    open fun onJsConfirm(view: IWebView,
                    url: String?, message: String?, result: JsResult): Boolean {
        // False uses the default confirm dialog. An override returning true owns result and must
        // resolve it, or the script waits for an answer.
        return false
    }

    /**
     * Notify the client that a JavaScript prompt dialog from the WebView
     * containing the protocol shall be displayed.
     *
     * @param view The WebView instance that initiated the callback
     * @param url  The url of the page requesting the dialog
     * @param message The message to be displayed in the alert dialog
     * @param defaultValue The default value appearing in the input field
     * @param result A JsPromptResult used to indicate a user's
     * response to prompt
     * @return Return true if the client will handle the prompt dialog itself,
     * otherwise return false and the default dialog will be displayed.
     */
    open fun onJsPrompt(view: IWebView,
                   url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // False shows the default prompt. An override returning true must complete the
        // JsPromptResult, with a value or by cancelling.
        return false
    }

    /**
     * Notify the client that a JavaScript before unload dialog from the WebView
     * containing the protocol shall be displayed.
     *
     * @param view The WebView instance that initiated the callback
     * @param url  The url of the page requesting the dialog
     * @param message The message to be displayed in the alert dialog
     * @param result A JsResult used to indicate a user's response to
     * prompt
     * @return Return true if the client will handle the confirm dialog itself,
     * otherwise return false and the default dialog will be displayed.
     */
    open fun onJsBeforeUnload(view: IWebView,
                         url: String?, message: String?, result: JsResult): Boolean {
        // False shows the default before-unload dialog. An override returning true must resolve
        // result, or navigation away from the page stays pending.
        return false
    }

    /**
     * Notify the client that the JavaScript code timed out while executing
     *
     * The client can abort execution of the javascript or continue processing.
     */
    open fun onJsTimeout(): Boolean {
        // True asks for the timed-out script to be interrupted; return false from an override to
        // let it keep running.
        return true
    }

    /**
     * False leaves the message to the engine's default handling. Return true only when the
     * override has consumed it.
     */
    open fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return false
    }
}
