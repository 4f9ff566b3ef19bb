/*
 * Hosts a native camera preview inside an applet page and answers the page's camera requests
 * through `pageCore` callbacks. `openCamera` first asks `AppletScopeManager` for "scope.camera",
 * then asks Android for the CAMERA permission. Only when both succeed does `insertCamera` build a
 * `FrameLayout` holding a `CameraPreview`, open the shared camera through `CameraManager` and
 * report the outcome. `updateCamera` then changes visibility, position, flash, frame size or
 * facing of that already-open camera. `setup` must run first because `pageCore` and `appConfig`
 * are lateinit. `callbackId` holds the pending request id, and `pausedByFocus` links the pause and
 * resume steps in `onWindowFocusChanged`.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseLayout
import com.google.gson.Gson
import com.google.zxing.Result
import lib.sdk.applet.core.api.scan.nativeCodeObject
import lib.sdk.applet.core.camera.CameraComponent
import applet.core.lib.media.camera.ICameraWrapper
import lib.sdk.applet.core.page.camera.listener.CameraListenerAdapter
import app.ext.util.containsChildOfType
import lib.sdk.applet.core.utils.ext.orZero
import lib.sdk.applet.core.utils.ext.toPx
import org.json.JSONObject
import java.io.File

class CameraLayout(context: Context) : BaseLayout(context) {

    companion object {
        private val TAG = CameraLayout::class.java.simpleName
    }

    /**
     * Built on first use, so the parser is only created once `insertCamera` parses parameters.
     */
    private val gSon by lazy { Gson() }

    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig
    /**
     * Id of the latest request that has not been answered yet; `invokeCallback` clears it, and
     * `onDetachedFromWindow` answers it with "action fail".
     */
    private var callbackId: String? = null
    /**
     * Assigned only by `insertCamera`; reading it or `camera1` before a successful insert throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var frameLayout: FrameLayout
    private lateinit var camera1: CameraPreview
    // Set when the preview was paused because the window lost focus
    private var pausedByFocus = false
    /**
     * Registered with `CameraManager` for the webview only after the camera opens successfully.
     */
    private val cameraListener = CameraListenerAdapter(this)

    fun setup(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = appConfig
    }

    /**
     * Null `params` does nothing except store `callbackId`, and a null appId returns silently, so
     * neither case sends a callback.
     */
    fun openCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "openCamera params=$params")
        this.callbackId = callbackId
        params?.let { _params ->
            val appId = (context as FinAppContextProvider).appContext.appId ?: return
            val scopeManager = AppletScopeManager(context, appId)
            val scopeRequest = ScopeRequest()
            scopeRequest.addScope("scope.camera")
            // The scope is requested first; a denied scope fails with "auth deny" before the
            // system permission is ever asked.
            scopeManager.requestScope(scopeRequest, callback = { result ->
                if (result) {
                    val activity = context as Activity
                    // Three outcomes: granted inserts the camera, denied reports "unauthorized",
                    // and disallowed by the applet reports "disableauthorized"; each outcome
                    // reports back to the scope manager.
                    activity.checkPermissions(arrayOf(Manifest.permission.CAMERA), onGranted = {
                        scopeManager.authResultCallback("scope.camera", true)
                        insertCamera(params, callbackId)
                    }, onDenied = {
                        scopeManager.authResultCallback("scope.camera", false)
                        invokeCallback(callbackId, "insertCamera:fail unauthorized")
                    }, onDisAllowByApplet = {
                        scopeManager.authResultCallback(Manifest.permission.CAMERA, false)
                        invokeCallback(callbackId, "insertCamera:fail unauthorized disableauthorized")
                    })
                } else {
                    scopeManager.authResultCallback("scope.camera", false)
                    invokeCallback(callbackId, "insertCamera:fail auth deny")
                }
            })
        }
    }

    /**
     * Builds the reply on the UI thread and lets `block` add fields, e.g. `invokeCallback(id,
     * "insertCamera:ok") { it.put("maxZoom", 4) }` sends
     * `{"errMsg":"insertCamera:ok","maxZoom":4}`.
     */
    fun invokeCallback(callbackId: String?, errMsg: String, block: ((JSONObject) -> Unit)? = null) {
        post {
            val ret = JSONObject()
            ret.put("errMsg", errMsg)
            block?.invoke(ret)
            pageCore.invokeCallbackHandler(callbackId, ret.toString())
        }
        // Runs right away, before the posted reply. It clears only a matching id, so answering an
        // older request does not drop a newer pending one.
        if (this.callbackId == callbackId) {
            this.callbackId = null
        }
    }

    private fun setCameraHidden(hidden: Boolean) {
        if (hidden) {
            // GONE rather than INVISIBLE, so a hidden preview takes no space in the frame.
            camera1.visibility = View.GONE
        } else {
            camera1.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches on "cname"; an unknown cname, or a null `params`, sends no callback at all.
     */
    fun updateCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$params")
        this.callbackId = callbackId
        params?.let { _params ->
            if (!CameraManager.isCameraOpen()) {
                invokeCallback(callbackId, "updateCamera:fail - no working camera")
                return
            }
            val p = JSONObject(_params)
            // `optInt` yields 0 when "webviewId" is absent, so hide and flash state is then kept
            // under webview 0.
            val webViewId = p.optInt("webviewId")
            when (p.optString("cname")) {
                "updateCamera" -> {
                    // A missing "hide" reads as false, so the preview is shown.
                    val hide = p.optBoolean("hide")
                    val position = p.optJSONObject("position")
                    CameraManager.setCameraHidden(webViewId, hide)
                    setCameraHidden(hide)

                    // After 500 ms, flash is forced off while hidden; when shown again, the flash
                    // mode saved in the hide params is restored.
                    postDelayed({
                        if (hide) {
                            CameraManager.proxyCamera.setFlashMode("off")
                        } else {
                            CameraManager.proxyCamera.setFlashMode(CameraManager.getHideParams(webViewId).flash)
                        }
                    }, 500)

                    if (position != null) {
                        // Position is applied only when the frame's params are
                        // `FrameLayout.LayoutParams`; otherwise the size and margins stay as
                        // inserted.
                        val layoutParams = frameLayout.layoutParams
                        if (layoutParams is FrameLayout.LayoutParams) {
                            layoutParams.width = position.optDouble("width").toPx(context).orZero().toInt()
                            layoutParams.height = position.optDouble("height").toPx(context).orZero().toInt()
                            layoutParams.leftMargin = position.optDouble("left").toPx(context).orZero().toInt()
                            layoutParams.topMargin = position.optDouble("top").toPx(context).orZero().toInt()
                            frameLayout.requestLayout()
                        }
                    }

                    invokeCallback(callbackId, "updateCamera:ok")
                }
                "flash" -> {
                    // `getString` throws `JSONException` if "data" is missing.
                    val flash = p.getString("data")
                    // The flash mode is always saved so it can be restored on show. While the
                    // camera is hidden it is only saved, and no callback is sent.
                    CameraManager.getHideParams(webViewId).flash = flash
                    if (!CameraManager.isCameraHidden(webViewId)) {
                        CameraManager.proxyCamera.setFlashMode(flash)
                        invokeCallback(callbackId, "updateCamera:ok")
                    }
                }
                "frameSize" -> {
                    val frameSize = p.optString("frameSize")
                    // An empty or missing "frameSize" changes nothing and sends no callback.
                    if (frameSize.isNotEmpty()) {
                        CameraManager.proxyCamera.setFrameSize(frameSize)
                        invokeCallback(callbackId, "updateCamera:ok")
                    }
                }
                "devicePosition" -> {
                    // Toggles between the cameras on every call and does not read a requested
                    // position from the params.
                    CameraManager.proxyCamera.switchCamera()
                    invokeCallback(callbackId, "updateCamera:ok")
                }
            }
        }
    }

    private fun insertCamera(params: String?, callbackId: String?) {
        // A parse failure only prints the stack trace and returns, so the caller gets no callback.
        val cameraParams = try {
            gSon.fromJson<CameraParams>(params, CameraParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        // Each position value is truncated to Int before `toPx`, e.g. a width of 100.7 becomes 100
        // and is then converted; a missing value gives 0.
        val width = cameraParams.position.width?.toInt()?.toPx(context) ?: 0
        val height = cameraParams.position.height?.toInt()?.toPx(context) ?: 0
        val lp = ViewGroup.MarginLayoutParams(width, height)
        lp.leftMargin = (cameraParams.position.left?.toInt()?.toPx(context) ?: 0)
        lp.topMargin = cameraParams.position.top?.toInt()?.toPx(context) ?: 0
        val frameLayout = FrameLayout(context)
        // Both the frame and the preview carry `cameraId` as their tag; the extra id tag marks the
        // frame as the preview's direct parent.
        frameLayout.tag = cameraParams.cameraId
        frameLayout.setTag(R.id.fin_applet_camera_direct_parent, true)
        this.frameLayout = frameLayout
        camera1 = CameraPreview(context)
        camera1.tag = cameraParams.cameraId
        setCameraHidden(cameraParams.hide)
        frameLayout.addView(camera1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(frameLayout, lp)

        // Created if absent; `videoCacheDir` below points at the same path.
        val tmpDir = File(appConfig.getMiniAppTempPathWithUserId(context)).apply { if (!exists()) mkdirs() }
        val videoCacheDir = File(appConfig.getMiniAppTempPathWithUserId(context))

        // Hidden state and flash are recorded in `CameraManager` before attaching, so later
        // `updateCamera` calls find them for this webview.
        val proxyCamera = CameraManager.openCamera(cameraParams.webviewId, context)
        CameraManager.setCameraHidden(cameraParams.webviewId, cameraParams.hide)
        CameraManager.getHideParams(cameraParams.webviewId).flash = cameraParams.flash
        proxyCamera.attachCamera(camera1, ICameraWrapper.CameraConfig(tmpDir, videoCacheDir), object : ICameraWrapper.OnPreparedListener {
            override fun onPrepared(wrapper: ICameraWrapper) {
                // Opening with the parsed params waits for the wrapper's prepared callback.
                proxyCamera.openWithParams(context, cameraParams, { ret ->
                    if (!ret) {
                        // On failure the preview is removed on the UI thread, and the request is
                        // answered with the connection error.
                        post {
                            FLog.d(TAG, "doOpenCamera fail")
                            frameLayout.removeView(camera1)
                        }
                        invokeCallback(callbackId, "insertCamera:fail can not connect to camera service, may using by another app")
                        return@openWithParams
                    }

                    // In scan mode each decoded code is pushed to the page as an
                    // "onCameraScanCode" event, with the barcode format name added as "type".
                    if (cameraParams.isScanCodeMode) {
                        proxyCamera.setResultListener(object : ICameraWrapper.ResultListener {
                            override fun onResult(result: Result) {
                                val codeType = result.barcodeFormat.name
                                val content = result.text
                                val json = nativeCodeObject(content, codeType, null)
                                json.put("type", codeType)
                                post {
                                    pageCore.subscribeHandler("onCameraScanCode", json.toString())
                                }
                            }
                        })
                    }

                    // The success reply includes the preview's `maxZoom`, and the listener is
                    // registered only after this success.
                    invokeCallback(callbackId, "insertCamera:ok") {
                        it.put("maxZoom", camera1.maxZoom)
                    }
                    CameraManager.addCallback(cameraParams.webviewId, cameraListener)
                })
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Answers any still-pending request so the page is not left waiting after the layout
        // leaves the window.
        callbackId?.let {
            invokeCallback(it, "action fail")
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Without the permission or an opened camera, focus changes do nothing, and
        // `pausedByFocus` keeps its value.
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) {
            return
        }
        if (!CameraManager.isCameraOpen()) {
            return
        }
        if (!CameraManager.proxyCamera.isOpened()) {
            return
        }

        if (hasWindowFocus) {
            // Resumes only a pause this layout made itself, and only while a `CameraComponent`
            // child is present.
            if (hasCameraPlugin() && pausedByFocus) {
                val block = {
                    if (this.hasWindowFocus()) {
                        CameraManager.proxyCamera.reopenCamera(null)
                        pausedByFocus = false
                    }
                }
                // Resume after a short delay on API 21 and below
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    postDelayed(block, 500)
                } else {
                    block()
                }
            }
        } else {
            // Losing focus always stops an active recording. `pausedByFocus` ensures the preview
            // is paused once, however many focus-loss events arrive.
            CameraManager.withCamera {
                if (it.isRecording()) {
                    it.stopRecording(null)
                }
                if (hasCameraPlugin() && !pausedByFocus) {
                    it.pauseCamera()
                    pausedByFocus = true
                }
            }
        }
    }

    /**
     * Looks through this layout's children for any `CameraComponent` instance.
     */
    private fun hasCameraPlugin(): Boolean = containsChildOfType(this, CameraComponent::class.java)
}
