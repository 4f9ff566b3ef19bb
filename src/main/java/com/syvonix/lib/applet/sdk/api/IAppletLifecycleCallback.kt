/*
 * Callbacks for an applet's lifecycle stages, init completion and failure, each given the appId.
 */
package com.syvonix.lib.applet.sdk.api

interface IAppletLifecycleCallback {
    fun onCreate(appId: String)
    fun onStart(appId: String)
    fun onResume(appId: String)
    fun onPause(appId: String)
    fun onStop(appId: String)
    fun onDestroy(appId: String)
    fun onInitComplete(appId: String)
    fun onFailure(appId: String, errMsg: String)
}
