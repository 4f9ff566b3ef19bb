/*
 * Routes five image events from the applet bridge to one lazily built ImageModuleHandler, which
 * does the actual work. onInvoke logs each call and dispatches it by event name. Most branches
 * forward straight to the handler, while saving to the album first asks AppletScopeManager for the
 * writePhotosAlbum scope. Activity results go to the same handler instance, so the handler that
 * started an activity also receives its result.
 */
package com.syvonix.lib.applet.api.image

import android.content.Intent
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.ApiHandler
import com.syvonix.lib.applet.api.ApiHandler.ApiCallback
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class ImageApi(private val activity: BaseActivity, private val apiListener: AppEnvironment) : ApiHandler(activity) {

    /**
     * Built on first use, so one instance serves both the API calls and the later onActivityResult
     * forwarding.
     */
    private val imageModuleHandler by lazy {
        ImageModuleHandler(activity, apiListener)
    }

    private val finAppContext = apiListener.appContext

    /**
     * These are the event names accepted here, and each has a matching branch in onInvoke.
     */
    override fun apis() = arrayOf(
            "chooseImage",
            "previewImage",
            "previewMedia",
            "compressImage",
            "saveImageToPhotosAlbum")


    override fun onInvoke(event: String?, param: JSONObject?, callback: ApiCallback) {
        FLog.d("ImageModule", "invoke event=$event param=$param callback=$callback")
        // With a null param no branch runs and the callback is never called, while an unknown
        // event with a param gets onFail.
        if(param != null) {
            when (event) {
                "chooseImage" -> chooseImage(event, param, callback)
                "previewImage" -> previewImage(param, callback)
                "previewMedia" -> previewMedia(param, callback)
                "compressImage" -> compressImage(param, callback)
                "saveImageToPhotosAlbum" -> saveToAlbum(event, param, callback)
                else -> callback.onFail()
            }
        }
    }

    fun saveToAlbum(event: String, param: JSONObject, callback: ICallback) {
        val appId = finAppContext.appId.orEmpty()
        val scopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.writePhotosAlbum")
        // The lambda receives whether the scope was granted. Only a grant goes on to the handler's
        // storage permission check, which gets the same manager and request.
        scopeManager.requestScope(scopeRequest) {
            if (it) {
                imageModuleHandler.checkStoragePermission(event, param, scopeManager, scopeRequest, callback)
            } else {
                // A refusal is recorded on the scope manager before the caller is told.
                scopeManager.authResultCallback("scope.writePhotosAlbum", false)
                authDeny(callback, event)
            }
        }
    }

    fun compressImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.compressImage(param, callback)
    }

    fun chooseImage(event: String, param: JSONObject, callback: ApiCallback) {
        FLog.d("ImageModule", "chooseImage param=$param")
        imageModuleHandler.chooseImage(event, param, callback)
    }

    fun previewImage(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewImage(param, callback)
    }

    fun previewMedia(param: JSONObject, callback: ICallback) {
        imageModuleHandler.previewMedia(param, callback)
    }

    /**
     * Results are forwarded without filtering, so matching the requestCode is left to the handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
    }

}
