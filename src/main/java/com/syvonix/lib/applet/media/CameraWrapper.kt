/*
 * Runs an attached camera view on its own "camera" thread, which handles opening, switching,
 * flash, zoom, focus, photo capture, recording and QR scanning one task at a time. attachCamera
 * stores the camera and config and starts the thread; onLooperPrepared then creates cameraHandler
 * and reports readiness, so calls that post to cameraHandler need attachCamera first and must wait
 * for that report. Most public calls post a task to cameraHandler, and a successful open records
 * devicePosition, quality and flashMode. Preview frames go to an RGBA buffer and a frame listener,
 * and while recording they pass through a rotate, scale, crop and filter pipeline into a Recorder.
 * pauseCamera and reopenCamera work together through the restarting flag, and close tears
 * everything down and quits the looper.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.sdk.media.camera.api.CameraView as ICamera
import applet.core.lib.media.camera.ICameraWrapper
import applet.core.lib.media.camera.pipeline.Pipeline
import applet.core.lib.media.camera.pipeline.processor.CommonProcessor
import applet.core.lib.media.camera.pipeline.processor.CropProcessor
import applet.core.lib.media.camera.pipeline.processor.FilterProcessor
import applet.core.lib.media.camera.pipeline.processor.MirrorProcessor
import applet.core.lib.media.camera.pipeline.processor.RotateProcessor
import applet.core.lib.media.camera.pipeline.processor.ScaleProcessor
import com.syvonix.lib.applet.media.recorder.Recorder
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.camera.ZXingScanner
import com.google.zxing.Result
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.max

internal class CameraWrapper(private val cameraId: Int, context: Context) : HandlerThread("camera"), ICameraWrapper {
    companion object {
        private val TAG = CameraWrapper::class.java.simpleName

        /**
         * Maps a quality name to the size id handed to the camera's openCamera; openCamera uses
         * 720 for any name not in this map.
         */
        private val RESOLUTIONS = mapOf(
            "low" to 480,
            "medium" to 720,
            "high" to 1080
        )
    }

    /**
     * Held weakly; the context getter throws once close has cleared the reference or the context
     * has been collected, and RecordingTask dereferences it the same way.
     */
    private val contextRef = WeakReference(context)
    val context: Context
        get() = contextRef.get()!!

    private var flashMode = "off"
    private var quality = "medium"

    override fun getCameraId(): Int {
        return cameraId
    }

    private var devicePosition: String? = null
    override fun getDevicePosition(): String? {
        return devicePosition
    }

    private var frameSize: String? = null
    override fun getFrameSize(): String? {
        return frameSize
    }

    private var restarting: Boolean = false
    fun isRestarting(): Boolean {
        return restarting
    }

    /**
     * Set by openWithParams and read by reopenCamera and pauseCamera, while isScanCodeMode reads
     * params instead, so after close nulls params isScanCodeMode returns false while this flag
     * keeps its last value.
     */
    private var scanCodeMode: Boolean = false
    override fun isScanCodeMode(): Boolean {
        return params?.isScanCodeMode == true
    }
    private var recorder: Recorder? = null
    private var params: CameraParams? = null

    private var scanner: ZXingScanner? = null

    /**
     * Stays non-null after releaseCamera closes the device, so isOpened means a camera view is
     * attached, whereas isCameraOpened asks the device itself; only clearCamera and close drop the
     * reference.
     */
    private var camera: ICamera? = null
    override fun isOpened(): Boolean {
        return camera != null
    }
    override fun isRecording(): Boolean {
        return recorder != null
    }
    /**
     * Set in attachCamera; takePicture and RecordingTask read their output directories from it.
     */
    private lateinit var config: ICameraWrapper.CameraConfig

    /**
     * Assigned in onLooperPrepared; any call that posts before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraHandler: Handler
    private var onPrepared: ICameraWrapper.OnPreparedListener? = null

    /**
     * OpenCameraTask runs this once after the next successful open and then clears it;
     * switchCamera uses it to reattach the recorder to the new camera.
     */
    private var pendingAction: Runnable? = null

    fun setPendingAction(action: Runnable?) {
        pendingAction = action
    }

    private var previewBuffer: ByteArray? = null
    private var frameListener: ICameraWrapper.FrameListener? = null

    private var resultListener: ICameraWrapper.ResultListener? = null

    /**
     * No message codes are handled; every message is reported as consumed.
     */
    private val messageCallback: Handler.Callback = Handler.Callback {
        when (it.what) {
        }
        true
    }

    private val commonProcessor = CommonProcessor()

    private val rotate90Processor = RotateProcessor(90)
    private val rotate270Processor = RotateProcessor(270)
    private val scaleProcessor = ScaleProcessor()
    private val cropProcessor = CropProcessor(1, 1)
    private val filterProcessor = FilterProcessor()
    private val mirrorProcessor = MirrorProcessor()
    /**
     * Both pipelines share the common, scale, crop and filter processor instances, so the zoom and
     * crop size set by selectPipeline apply to whichever pipeline it returns. The back chain
     * rotates by 90 degrees; the front chain rotates by 270 and mirrors before filtering.
     */
    private val backPipeline = Pipeline(
            arrayListOf(
                    commonProcessor,
                    rotate90Processor,
                    scaleProcessor,
                    cropProcessor,
                    filterProcessor
            ),
            Pipeline.PipelineContext(context)
    )
    private val frontPipeline = Pipeline(
            arrayListOf(
                    commonProcessor,
                    rotate270Processor,
                    scaleProcessor,
                    cropProcessor,
                    mirrorProcessor,
                    filterProcessor
            ),
            Pipeline.PipelineContext(context)
    )
    /**
     * Sizes the shared processors from getCropSizes before choosing a chain, so a camera must be
     * attached; any position other than back, including null, selects the front pipeline.
     */
    private fun selectPipeline(): Pipeline {
        val (targetSize, sourceSize, scale) = getCropSizes()
        scaleProcessor.setZoom(scale)
        cropProcessor.setSize(targetSize.width, targetSize.height)
        return if (devicePosition == "back") backPipeline else frontPipeline
    }

    /**
     * Flash is switched off before the device closes; the camera reference is kept so a later open
     * can reuse it.
     */
    private fun releaseCamera() {
        camera?.let {
            it.setFlashMode("off")
            it.close()
        }
    }

    private fun releaseScanner() {
        scanner?.stop()
        scanner = null
    }

    private fun clearCamera() {
        camera = null
    }

    /**
     * The RGBA buffer is allocated on the first frame at 4 bytes per pixel, for example 1280x720
     * gives 3,686,400 bytes, and reused until detachCamera clears it; the listener receives the
     * original NV21 bytes, not the converted ones.
     */
    private val previewBufferCallback = object : ICamera.FrameCallback {
        override fun onPreviewFrame(frameData: ByteArray, size: ICamera.Size) {
            if (previewBuffer == null) {
                previewBuffer = ByteArray(size.width * size.height * 4)
            }
            YuvUtil.nv21ToRgba(frameData, previewBuffer!!, size.width, size.height)
            frameListener?.onFrame(frameData, size.width, size.height)
        }
    }

    /**
     * Marks a focus cycle as active and schedules autoCloseTask three seconds out;
     * cancelAutoCloseTimer undoes both.
     */
    private fun startAutoCloseTimer() {
        focusing = true
        cameraHandler.postDelayed(autoCloseTask, 3000)
    }

    private fun cancelAutoCloseTimer() {
        focusing = false
        cameraHandler.removeCallbacks(autoCloseTask)
    }

    private var focusing = false
    private val autoFocusListener = AutoFocusListener()
    /**
     * A successful focus schedules a new focus request three seconds later through autoCloseTask;
     * a failed one cancels that timer and asks for focus again right away through FocusResetTask,
     * so focusing keeps cycling while the device stays open.
     */
    private inner class AutoFocusListener : ICamera.AutoFocusCallback {
        override fun onAutoFocus(success: Boolean) {
            if (!isCameraOpened()) {
                return
            }
            if (success) {
                startAutoCloseTimer()
            } else {
                cancelAutoCloseTimer()
                cameraHandler.post(FocusResetTask())
            }
        }

        private inner class FocusResetTask : Runnable {
            override fun run() {
                camera?.requestAutoFocus(autoFocusListener)
            }
        }
    }

    /**
     * Skipped when the device has closed or the timer was cancelled meanwhile, which clears
     * focusing; otherwise it asks for focus again, and the listener's next success restarts the
     * timer.
     */
    private val autoCloseTask = Runnable {
        if (!isCameraOpened()) {
            return@Runnable
        }
        if (!focusing) {
            return@Runnable
        }
        camera?.requestAutoFocus(autoFocusListener)
        cancelAutoCloseTimer()
    }

    private fun isCameraOpened(): Boolean {
        return camera?.isOpened() == true
    }

    private val scanResultCallback = object : ZXingScanner.ScanCallback {
        override fun onScanResult(result: Result): Boolean {
            resultListener?.onResult(result)
            return true
        }
    }

    /**
     * Params are stored first because isScanCodeMode reads them; an empty frameSize becomes small.
     */
    override fun openWithParams(context: Context, params: CameraParams, openResult: (success: Boolean) -> Unit) {
        this.params = params
        this.scanCodeMode = params.isScanCodeMode
        if (params.frameSize.isNotEmpty()) {
            setFrameSize(params.frameSize)
        } else {
            setFrameSize("small")
        }
        // In scan mode the back camera is always used, and on or torch both become torch;
        // otherwise position and flash come from params unchanged.
        var (position, flash) = if (scanCodeMode) {
            // 扫码模式下不能设置devicePosition为front
            var flash = params.flash
            if (flash == "on" || flash == "torch") {
                // on 和 torch 都使用 torch
                flash = "torch"
            }
            "back" to flash
        } else {
            params.devicePosition to params.flash
        }
        openCamera(position, params.resolution, flash) {
            // The scanner starts only after a successful open, since ZXingScanner is built on the
            // opened camera.
            if (it && params.isScanCodeMode) {
                startScanning(context)
            }
            openResult(it)
        }
    }

    /**
     * Requires an attached camera, otherwise camera!! throws.
     */
    fun startScanning(context: Context) {
        scanner = ZXingScanner(context, camera!!, true, true)
        scanner?.start(scanResultCallback)
    }

    private fun getCropSizes(): Triple<ICamera.Size, ICamera.Size, Float> {
        return getVideoSizeWithCrop()
    }

    /**
     * Swaps the preview width and height into portrait, takes scale as the fixed surface width
     * over that portrait width, and rounds the surface height down to an even number. Example: a
     * 1280x720 preview becomes 720x1280, and a 1080x1921 surface gives scale 1.5 and target
     * 1080x1920. The middle element is the uncorrected preview size.
     */
    private fun getVideoSizeWithCrop(): Triple<ICamera.Size, ICamera.Size, Float> {
        val ps = camera!!.getPreviewSize()
        // 各种机型的Camera预览方向不统一，所以统一修正为竖直方向
        val psAfterCorrection = ICamera.Size(ps.height, ps.width)
        FLog.d(TAG, "getVideoSizeWithCrop ps=$ps psAfterCorrection=$psAfterCorrection")
        val videoFixedSize = camera!!.fixedSurfaceSize
        FLog.d(TAG, "getVideoSizeWithCrop videoFixedSize=$videoFixedSize")
        val scale: Float = videoFixedSize.width * 1.0f / psAfterCorrection.width
        // 高度向下取偶数
        val width = videoFixedSize.width
        val height = videoFixedSize.height
        val targetHeight = if (height % 2 != 0) height - 1 else height
        return Triple(
                ICamera.Size(width, targetHeight),
                ps,
                scale
        )
    }

    /**
     * Reports false at once when no camera view is attached; the actual open happens later on the
     * camera thread.
     */
    fun openCamera(position: String, resolution: String, flashMode: String, callback: ((success: Boolean) -> Unit)? = null) {
        if (!isOpened()) {
            callback?.invoke(false)
            return
        }
        val size = RESOLUTIONS[resolution] ?: 720
        cameraHandler.post(OpenCameraTask(position, resolution, flashMode, callback, size))
    }

    private inner class OpenCameraTask(private val position: String, private val resolution: String, private val flashMode: String, private val callback: ((success: Boolean) -> Unit)?, private val sizeId: Int) : Runnable {

        /**
         * Only back and front are recognised; an unknown position, or no camera on the requested
         * side, reports false. On success the chosen position, quality and flash are recorded,
         * focusing starts and any pendingAction runs once.
         */
        override fun run() {
            val camera = camera ?: return
            val info: ICamera.CameraIds = camera.supportedCameraIds
            when (position) {
                "back" -> {
                    if (info.hasBackCamera()) {
                        camera.openCamera(info.backCameraId(), sizeId, flashMode) {
                            if (it) {
                                devicePosition = "back"
                                quality = resolution
                                this@CameraWrapper.flashMode = flashMode
                                camera.requestAutoFocus(autoFocusListener)
                                if (pendingAction != null) {
                                    pendingAction!!.run()
                                    pendingAction = null
                                }
                            }
                            callback?.invoke(it)
                        }
                        return
                    }
                }
                "front" -> {
                    if (info.hasFrontCamera()) {
                        camera.openCamera(info.frontCameraId(), sizeId, flashMode) {
                            if (it) {
                                devicePosition = "front"
                                quality = resolution
                                this@CameraWrapper.flashMode = flashMode
                                camera.requestAutoFocus(autoFocusListener)
                                if (pendingAction != null) {
                                    pendingAction!!.run()
                                    pendingAction = null
                                }
                            }
                            callback?.invoke(it)
                        }
                        return
                    }
                }
            }
            callback?.invoke(false)
        }
    }

    override fun setFrameSize(frameSize: String) {
        this.frameSize = frameSize
    }

    /**
     * Ignored in scan mode. On the camera thread the current device is closed, then openCamera
     * posts a second task that opens the other side, so devicePosition changes only once that open
     * succeeds.
     */
    override fun switchCamera() {
        if (isScanCodeMode()) {
            return
        }
        cameraHandler.post {
            releaseCamera()
            // While recording, pendingAction reattaches the recorder input, with the pipeline for
            // the new side, after the next successful open.
            if (isRecording()) {
                setPendingAction(Runnable {
                    recorder!!.input.setPipeline(selectPipeline())
                    camera?.addFrameCallback(recorder!!.input)
                })
            }
            val target = if (devicePosition == "back") "front" else "back"
            openCamera(target, params?.resolution ?: "medium", flashMode)
        }
    }

    /**
     * Applied only while the device is open; in scan mode on becomes torch as in openWithParams,
     * and the stored flashMode is what reopenCamera and switchCamera reuse.
     */
    override fun setFlashMode(mode: String) {
        cameraHandler.post {
            if (isCameraOpened()) {
                val flash = if (isScanCodeMode()) {
                    if (mode == "on" || mode == "torch") {
                        // on 和 torch 都使用 torch
                        "torch"
                    } else {
                        mode
                    }
                } else {
                    mode
                }
                camera?.setFlashMode(flash)
                flashMode = flash
            }
        }
    }

    override fun setZoom(zoom: Float) {
        cameraHandler.post {
            if (!isCameraOpened()) {
                return@post
            }
            camera?.zoom(zoom)
        }
    }

    override fun setResultListener(listener: ICameraWrapper.ResultListener) {
        resultListener = listener
    }

    /**
     * While no camera is attached or the camera reports it is previewing, the call retries itself
     * every second on the caller's looper, so the calling thread must have a looper; otherwise it
     * registers previewBufferCallback.
     */
    override fun setFrameListener(listener: ICameraWrapper.FrameListener) {
        frameListener = listener
        val camera = camera
        if (camera == null || camera.isPreviewing) {
            Handler(Looper.myLooper()!!).postDelayed({
                setFrameListener(listener)
            }, 1000)
        } else {
            camera.addFrameCallback(previewBufferCallback)
        }
    }

    /**
     * Quality low maps to JPEG quality 60, high to 90 and anything else to 75; nothing happens
     * when no camera is attached.
     */
    override fun takePicture(quality: String, onTaken: ICameraWrapper.PictureCallback) {
        if (!isOpened()) {
            return
        }
        val compression = when (quality) {
            "low" -> 60
            "high" -> 90
            else -> 75
        }
        cameraHandler.post {
            camera?.takePicture(object : ICamera.PictureCallback {
                override fun onPicture(rgbData: ByteArray, orientation: Int): Boolean {
                    try {
                        val videoCropSize = camera!!.fixedSurfaceSize
                        val bitmap = BitmapFactory.decodeByteArray(rgbData, 0, rgbData.size)
                        val matrix = Matrix()
                        // Front images are rotated by -90 degrees and mirrored horizontally; back
                        // images are rotated by 90 degrees.
                        if (devicePosition.equals("front")) {
                            // 前置镜像
                            matrix.postRotate(-90F, bitmap.width / 2f, bitmap.height / 2f)
                            matrix.postScale(-1F, 1f)
                        } else {
                            matrix.postRotate(90F, bitmap.width / 2f, bitmap.height / 2f)
                        }
                        val tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        bitmap.recycle()

                        // Both branches yield the rotated bitmap's width and height.
                        val (ps, scale) = if (orientation == 0 || orientation == 180) {
                            Pair(tmp.width, tmp.height)
                        } else {
                            Pair(tmp.width, tmp.height)
                        }
                        // Scales the image to cover the fixed surface size, then crops the centre
                        // to that size. Example: a rotated 3000x4000 image and a 1080x1920 surface
                        // give ratios 0.36 and 0.48, so the image is scaled by 0.48 to 1440x1920
                        // and cropped from x 180, y 0.
                        val ratioX = videoCropSize.width.toFloat() / ps
                        val ratioY = videoCropSize.height.toFloat() / scale
                        val ratio = max(ratioX, ratioY)
                        val scaleBitmap = Bitmap.createScaledBitmap(tmp, (ps * ratio).toInt(), (scale * ratio).toInt(), true)
                        tmp.recycle()
                        val crop = Bitmap.createBitmap(scaleBitmap, (scaleBitmap.width - videoCropSize.width) / 2, (scaleBitmap.height - videoCropSize.height) / 2, videoCropSize.width, videoCropSize.height)
                        scaleBitmap.recycle()

                        // The file is named by the current time in milliseconds inside
                        // config.pictureDir; any failure from decoding through writing goes to
                        // onError instead, and the callback returns true in both cases.
                        val file = File(config.pictureDir, "${System.currentTimeMillis()}.jpg")
                        val out = file.outputStream()
                        crop.compress(Bitmap.CompressFormat.JPEG, compression, out)
                        out.flush()
                        out.close()
                        onTaken.onPictureSaved(file.absolutePath)
                        crop.recycle()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        onTaken.onError(e)
                    }
                    return true
                }
            })
        }
    }

    /**
     * Acts only after pauseCamera has set restarting. Reopens at the last recorded position with
     * the stored quality and flash, restarts scanning in scan mode, and clears restarting after
     * the callback even when the open failed; with no recorded position nothing happens and
     * callback is not invoked.
     */
    override fun reopenCamera(callback: ((success: Boolean) -> Unit)?) {
        if (!restarting) {
            return
        }
        devicePosition?.also {
            openCamera(it, quality, flashMode) {
                if (it && scanCodeMode) {
                    startScanning(context)
                }
                callback?.invoke(it)
                restarting = false
            }
        }
    }

    /**
     * Ignored when a camera is already attached. Starting the thread leads to onLooperPrepared,
     * which is where cameraHandler becomes usable.
     */
    override fun attachCamera(camera: ICamera, config: ICameraWrapper.CameraConfig, onPrepared: ICameraWrapper.OnPreparedListener) {
        if (isOpened()) {
            return
        }
        this.camera = camera
        this.config = config
        this.onPrepared = onPrepared
        start()
    }

    /**
     * Stops preview delivery and drops the RGBA buffer, so the next frame listener gets a buffer
     * sized to the frame size at that time.
     */
    override fun detachCamera() {
        camera?.removeFrameCallback(previewBufferCallback)
        previewBuffer = null
        frameListener = null
    }

    /**
     * Fires onPrepared once and then drops it.
     */
    override fun onLooperPrepared() {
        cameraHandler = Handler(looper, messageCallback)
        onPrepared?.onPrepared(this)
        onPrepared = null
    }

    /**
     * Runs after the looper quits and drops the camera reference, so isOpened turns false.
     */
    override fun run() {
        super.run()
        clearCamera()
    }

    /**
     * Teardown is posted so it runs after tasks already queued; quitSafely then drops delayed
     * messages not yet due, such as a pending autoCloseTask.
     */
    override fun close() {
        cameraHandler.post {
            scanner?.stop()
            releaseCamera()
            if (isRecording()) {
                stopRecording(null)
            }
            contextRef.clear()
            params = null
            scanner = null
            pendingAction = null
            camera = null
            quitSafely()
        }
    }

    /**
     * Skipped while already restarting or when the device is closed. Recording stops first, the
     * scanner is released in scan mode, and the device is closed with restarting set on the camera
     * thread, so reopenCamera and startRecording see the flag only after that task runs.
     */
    override fun pauseCamera() {
        if (restarting) {
            return
        }
        if (!isCameraOpened()) {
            return
        }
        if (isRecording()) {
            stopRecording(null)
        }
        if (scanCodeMode) {
            cameraHandler.post { releaseScanner() }
        }
        cameraHandler.post {
            releaseCamera()
            restarting = true
        }
    }

    /**
     * After a pause the camera is reopened first, and recording starts in the reopen callback,
     * which also fires after a failed open, leaving startRecordingNow's checks to decide whether
     * to go on.
     */
    override fun startRecording() {
        if (restarting) {
            reopenCamera {
                startRecordingNow()
            }
        } else {
            startRecordingNow()
        }
    }

    /**
     * Ignores the call when the device is closed or a recorder already exists.
     */
    private fun startRecordingNow() {
        if (!isCameraOpened()) {
            return
        }
        if (isRecording()) {
            return
        }
        cameraHandler.post(RecordingTask())
    }

    private inner class RecordingTask : Runnable {

        /**
         * The pipeline is configured with the uncorrected preview size, and the size it returns
         * sets the encoder output; the recorder field is set before frames are attached, so
         * isRecording turns true at once.
         */
        override fun run() {
            val file = File(config.recordDir, "${System.currentTimeMillis()}.mp4")

            val (_, imageSize) = getCropSizes()
            // 存图图片缩放到此大小
            val pipeline = selectPipeline()
            val scaledSize = pipeline.configure(imageSize.width, imageSize.height)

            val recorder = Recorder(contextRef.get()!!)
            this@CameraWrapper.recorder = recorder
            recorder.setOutput(file.absolutePath, scaledSize.width, scaledSize.height)
            recorder.input.setPipeline(pipeline)
            camera?.addFrameCallback(recorder.input)
        }
    }

    /**
     * Detaches the recorder's frame input before stopping it. Without a listener the finished file
     * is deleted; with one its path is passed on. The recorder field is cleared only on the
     * success path, and both pipelines are released after stop is requested.
     */
    override fun stopRecording(listener: ICameraWrapper.RecordCallback?) {
        if (!isRecording()) {
            return
        }
        cameraHandler.post {
            val recorder = recorder ?: return@post
            camera?.also {
                it.removeFrameCallback(recorder.input)
            }
            recorder.stop({ f ->
                if (listener == null) {
                    // 没有监听者时删除录制的文件
                    File(f).delete()
                } else {
                    listener.onRecorded(f)
                }
                this@CameraWrapper.recorder = null
            }, {
                listener?.onError(it)
            })
            backPipeline.release()
            frontPipeline.release()
        }
    }
}
