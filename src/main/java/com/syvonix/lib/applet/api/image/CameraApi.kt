package com.syvonix.lib.applet.api.image

import android.app.Activity
import app.api.core.AppEnvironment
import applet.core.lib.media.camera.ICameraWrapper
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.media.CameraManager
import org.json.JSONObject
import java.io.File

/**
 * The camera component's context (operateCamera with type takePhoto, startRecord, stopRecord or
 * setZoom) on the camera the page's camera layout opened.
 */
class CameraApi(activity: Activity, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("operateCamera")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (!CameraManager.isCameraOpen()) {
            callback.onFail(apiFail(event, "no working camera"))
            return
        }
        // proxyCamera is read only after the open check above.
        val camera = CameraManager.proxyCamera
        when (param.optString("type")) {
            "takePhoto" -> camera.takePicture(param.optString("quality", "normal"), object : ICameraWrapper.PictureCallback {
                override fun onPictureSaved(path: String) {
                    callback.onSuccess(apiOk(event).put("tempImagePath", "finfile://${File(path).name}"))
                }

                override fun onError(e: Throwable) {
                    callback.onFail(apiFail(event, e))
                }
            })
            "startRecord" -> {
                // Success is sent as soon as recording is started, without waiting for any
                // callback from the camera.
                camera.startRecording()
                callback.onSuccess(apiOk(event))
            }
            "stopRecord" -> camera.stopRecording(object : ICameraWrapper.RecordCallback {
                override fun onRecorded(path: String) {
                    callback.onSuccess(apiOk(event).put("tempVideoPath", "finfile://${File(path).name}"))
                }

                override fun onError(e: Throwable) {
                    callback.onFail(apiFail(event, e))
                }
            })
            "setZoom" -> {
                camera.setZoom(param.optDouble("zoom", 1.0).toFloat())
                // The reply echoes the requested zoom, default 1.0, not a value read back from the
                // camera.
                callback.onSuccess(apiOk(event).put("zoom", param.optDouble("zoom", 1.0)))
            }
            else -> callback.onFail(apiFail(event, "unknown type"))
        }
    }
}
