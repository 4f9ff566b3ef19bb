/*
 * A TextureView that drives a legacy android.hardware.Camera: it opens a camera once its surface
 * texture exists, picks preview, thumbnail and picture sizes, sets focus and flash, starts the
 * preview and sets a matrix so the preview fills the view. The SurfaceTextureHandler installed at
 * construction receives this view, and openCamera parks itself in pendingOpenAction while no
 * texture is present. Per-frame data goes through one PreviewFrameDispatcher, registered with the
 * camera only while frameCallbacks is non-empty. close() is posted to the main handler, so a
 * reopen with another id is posted after it and runs once the release is done.
 */
package com.syvonix.lib.applet.media.camera

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import app.sdk.media.camera.api.CameraView
import app.sdk.media.camera.api.CameraView.AutoFocusCallback
import app.sdk.media.camera.api.CameraView.FrameCallback
import app.sdk.media.camera.api.CameraView.PictureCallback
import app.media.camera.CameraErrorCallback
import app.media.camera.PreviewFrameDispatcher
import app.media.camera.SurfaceTextureHandler
import app.media.camera.updateParameters
import com.syvonix.lib.applet.utils.HandlerUtil
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

@SuppressWarnings("deprecation")
class CameraPreview(context: Context) : TextureView(context), CameraView {
    companion object {
        val TAG: String = CameraPreview::class.java.simpleName

        /**
         * Ordered by preference: bestFocusMode takes the first one the camera supports. The
         * Boolean says whether requestAutoFocus should call camera.autoFocus in that mode; only
         * FOCUS_MODE_AUTO is marked true.
         */
        private val FOCUS_MODES = listOf(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO to false,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE to false,
                Camera.Parameters.FOCUS_MODE_AUTO to true,
                Camera.Parameters.FOCUS_MODE_INFINITY to false,
                Camera.Parameters.FOCUS_MODE_FIXED to false
        )

    }

    /**
     * Filled on the first read of supportedCameraIds; later reads rescan the cameras but still
     * return this first pair.
     */
    private var cameraIds: CameraView.CameraIds? = null

    internal var camera: Camera? = null
    /**
     * Stays -1 until the first successful open; openCamera compares it with the requested id to
     * decide whether to reopen.
     */
    private var cameraId: Int = -1
    var displayOrientation: Int = 0
    /**
     * Set when openCamera is called before the surface texture exists; running it repeats the open
     * with the same arguments.
     */
    var pendingOpenAction: Runnable? = null

    private var takingPicture: Boolean = false
    /**
     * Tracks whether this class started the preview, so startPreview and stopPreview skip
     * redundant calls.
     */
    private var previewing: Boolean = false

    override val fixedSurfaceSize = CameraView.Size(0, 0)
    /**
     * A single reused instance: getPreviewSize refills and returns it, so a caller holding it sees
     * later updates.
     */
    private val previewSize = CameraView.Size(0, 0)

    internal val frameCallbacks = LinkedList<FrameCallback>()
    val previewCallback = PreviewFrameDispatcher(this)
    private val errorCallback = CameraErrorCallback

    /**
     * Requires an open camera. If the camera supports only auto and continuous-picture, this
     * returns continuous-picture, because FOCUS_MODES order decides, not the camera's list. If
     * nothing matches, the camera's first supported mode is used.
     */
    private val bestFocusMode: String
        get() {
            val parameters = camera!!.parameters
            val supportedModes = parameters.supportedFocusModes
            return FOCUS_MODES.firstOrNull { supportedModes.contains(it.first) }?.first
                    ?: supportedModes[0]
        }

    val surfaceSize = CameraView.Size(0, 0)

    override fun isOpened() = camera != null

    override val isPreviewing: Boolean
        get() = previewing

    init {
        // Goes to super because this class's own setSurfaceTextureListener always throws.
        super.setSurfaceTextureListener(SurfaceTextureHandler(this))
    }

    /**
     * Calls are ignored while closed or while a capture is running. Only the JPEG callback is
     * passed, and the camera stops its preview after taking a picture.
     */
    override fun takePicture(pictureCallback: PictureCallback) {
        if (!isOpened()) {
            return
        }
        if (takingPicture) {
            return
        }

        takingPicture = true
        camera?.takePicture(null, null, object : Camera.PictureCallback {
            override fun onPictureTaken(data: ByteArray, camera: Camera?) {
                // The receiver's return value decides whether the preview restarts;
                // displayOrientation is passed so it can rotate the JPEG.
                if (pictureCallback.onPicture(data, displayOrientation)) {
                    this@CameraPreview.camera?.startPreview()
                    previewing = true
                } else {
                    // When onPicture returns false, the preview stays stopped.
                    previewing = false
                }
                takingPicture = false
            }
        })
    }

    override fun close() {
        // Runs later on the main thread, so isOpened() stays true until then. Error and preview
        // callbacks are cleared before release so nothing is delivered to a released camera.
        HandlerUtil.mainHandler().post {
            if (!isOpened()) {
                return@post
            }
            camera?.apply {
                setErrorCallback(null)
                setPreviewCallback(null)
                this@CameraPreview.stopPreview()
                release()
            }
            camera = null
        }
    }

    /**
     * Duplicates are ignored. The dispatcher is registered only on the change from empty to one;
     * if no camera is open yet, openCamera registers it after opening.
     */
    override fun addFrameCallback(frameCallback: FrameCallback) {
        if (frameCallbacks.contains(frameCallback)) {
            return
        }
        if (frameCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewCallback)
        }
        frameCallbacks.add(frameCallback)
    }

    /**
     * Unregisters the dispatcher when the last callback is removed, so the camera stops copying
     * frames.
     */
    override fun removeFrameCallback(frameCallback: FrameCallback) {
        if (frameCallbacks.contains(frameCallback).not()) {
            return
        }
        frameCallbacks.remove(frameCallback)
        if (frameCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }

    /**
     * Starts an autofocus whose result is ignored; it only runs when the current focus mode is
     * FOCUS_MODE_AUTO.
     */
    override fun setOneShotFrameCallback(frameCallback: FrameCallback) {
        requestAutoFocus(NoOpFrameCallback())
        camera?.setOneShotPreviewCallback { data, _ ->
            data?.let { frameCallback.onPreviewFrame(data, getPreviewSize()) }
            // The one-shot callback replaced the continuous one, so the dispatcher is put back if
            // frame callbacks are still registered.
            if (frameCallbacks.isNotEmpty()) {
                camera?.setPreviewCallback(previewCallback)
            }
        }
    }

    override fun requestAutoFocus(autoFocusCallback: AutoFocusCallback?) {
        if (!isOpened()) {
            return
        }

        try {
            // A focus mode not listed in FOCUS_MODES yields null and skips autoFocus. Any
            // exception is printed and swallowed.
            if (FOCUS_MODES.firstOrNull { it.first == camera!!.parameters.focusMode }?.second == true) {
                camera?.autoFocus(AutoFocusListener(autoFocusCallback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    override fun openCamera(cameraId: Int, desiredWidth: Int, flashMode: String, openCallback: (success: Boolean) -> Unit) {

        // Defer opening until the surface texture is available
        if (surfaceTexture == null) {
            pendingOpenAction = Runnable {
                openCamera(cameraId, desiredWidth, flashMode, openCallback)
            }
            return
        }

        // Reopening with the same id returns without calling openCallback.
        if (isOpened()) {
            if (this.cameraId != cameraId) {
                close()
                // close() runs later on the main thread, so the reopen is queued after it.
                HandlerUtil.mainHandler().post {
                    openCamera(cameraId, desiredWidth, flashMode, openCallback)
                }
            }
            return
        }

        // Computed before Camera.open so it is ready for setDisplayOrientation.
        displayOrientation = calculateDisplayOrientation(cameraId)

        try {
            this.camera = Camera.open(cameraId)
        } catch (e: Throwable) {
            e.printStackTrace()
            // openCallback gets false on any failure to open.
            openCallback.invoke(false)
            this.camera?.release()
            this.camera = null
            return
        }

        this.camera?.setDisplayOrientation(displayOrientation)

        // Calculate cropping area on surface
        val desiredHeight = desiredWidth.toFloat() / surfaceSize.width * surfaceSize.height
        // With desiredWidth 720 and a 1080x1920 surface, the height is 720 / 1080 * 1920 = 1280.
        fixedSurfaceSize.set(desiredWidth, desiredHeight.toInt())

        // Find best preview and capture size
        this.camera?.updateParameters {
            val previewSize = chooseOptimalSize(surfaceSize.width, surfaceSize.height, displayOrientation,
                    desiredWidth, supportedPreviewSizes)
            setPreviewSize(previewSize.width, previewSize.height)
            val thumbnailSize = chooseOptimalSize(surfaceSize.width, surfaceSize.height, displayOrientation,
                    desiredWidth, supportedJpegThumbnailSizes)
            setJpegThumbnailSize(thumbnailSize.width, thumbnailSize.height)

            // Prefer a picture size matching the preview size.
            val pictureSize = chooseOptimalSize(surfaceSize.width, surfaceSize.height, displayOrientation,
                    desiredWidth, supportedPictureSizes, previewSize)
            setPictureSize(pictureSize.width, pictureSize.height)

            // When NV21 is not supported, the camera keeps its default preview format.
            if (supportedPreviewFormats.contains(ImageFormat.NV21)) {
                previewFormat = ImageFormat.NV21
            }

            setFocusMode(bestFocusMode)

            // Apply the requested flash mode when supported
            if (supportedFlashModes?.contains(flashMode) == true) {
                setFlashMode(flashMode)
            }

            // View.post runs setTransform on the UI thread, using the preview size chosen above.
            post {
                setTransform(computeTransform(previewSize, displayOrientation,
                        surfaceSize.width, surfaceSize.height))
            }
        }

        // The texture must be set before startPreview; cameraId is stored only after the preview
        // starts.
        this.camera?.setPreviewTexture(surfaceTexture)
        this.camera?.setErrorCallback(errorCallback)
        startPreview()

        this.cameraId = cameraId

        if (frameCallbacks.isNotEmpty()) {
            this.camera?.setPreviewCallback(previewCallback)
        }

        openCallback.invoke(true)
    }

    /**
     * Maps the camera sensor's mounting angle and the screen rotation to a display angle. A back
     * camera mounted at 90 with rotation 0 gives (90 - 0 + 360) % 360 = 90. A front camera at 270
     * with rotation 90 gives (360 - 360 % 360) % 360 = 0, the front-camera formula allowing for
     * the mirrored image.
     */
    internal fun calculateDisplayOrientation(cameraId: Int): Int {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        val degrees: Int = when (activityOrientation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        return if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (cameraInfo.orientation + degrees) % 360) % 360
        } else {
            (cameraInfo.orientation - degrees + 360) % 360
        }
    }

    /**
     * previewing becomes true only when startPreview succeeds; a failure is printed and leaves it
     * false.
     */
    private fun startPreview() {
        val camera = this.camera ?: return
        if (previewing) {
            return
        }
        try {
            camera.startPreview()
            previewing = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun stopPreview() {
        val camera = this.camera ?: return
        if (!previewing) {
            return
        }
        try {
            camera.stopPreview()
            previewing = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * No change is made when the mode is already active. Otherwise the preview is stopped, the
     * mode set if supported, and the preview restarted.
     */
    override fun setFlashMode(flashMode: String) {
        if (!isOpened()) {
            return
        }

        this.camera?.updateParameters {
            if (this.flashMode == flashMode) {
                return@updateParameters
            }
            stopPreview()
            // Apply the requested flash mode when supported
            if (supportedFlashModes?.contains(flashMode) == true) {
                setFlashMode(flashMode)
            }
            startPreview()
        }
    }

    /**
     * When several cameras face the same way, the highest id wins; a missing facing stays -1.
     */
    override val supportedCameraIds: CameraView.CameraIds
        get() {
            var backDeviceId = -1
            var frontDeviceId = -1

            val cameraInfo = Camera.CameraInfo()
            for (id in 0..Camera.getNumberOfCameras() - 1) {
                Camera.getCameraInfo(id, cameraInfo)
                when (cameraInfo.facing) {
                    Camera.CameraInfo.CAMERA_FACING_BACK -> backDeviceId = id
                    Camera.CameraInfo.CAMERA_FACING_FRONT -> frontDeviceId = id
                }
            }

            if (cameraIds == null) {
                cameraIds = CameraView.CameraIds(backDeviceId, frontDeviceId)
            }

            return cameraIds!!
        }

    /**
     * zoomRatios are in hundredths, so a last ratio of 400 gives 4 and 350 truncates to 3. Returns
     * 0 while closed and 1 when no ratios are reported.
     */
    val maxZoom: Int
        get() {
            if (!isOpened()) {
                return 0
            }

            return camera?.parameters?.run {
                zoomRatios.lastOrNull()?.div(100)
            } ?: 1
        }

    override fun zoom(factor: Float): Float {
        if (!isOpened()) {
            return 1f
        }

        val max = maxZoom
        // The factor is clamped to the range 1 to maxZoom.
        val zoomFactor = factor.coerceAtLeast(1.0f).coerceAtMost(max.toFloat())

        // With max 4 and factor 2.5, progress is 0.5, so a parameter maxZoom of 60 sets zoom 30.
        val progress = (zoomFactor - 1) / (max - 1)

        camera?.updateParameters {
            if (isZoomSupported) {
                // Inside this lambda maxZoom resolves to Camera.Parameters.getMaxZoom, the highest
                // zoom index. With a max of 1, progress is 0f / 0 = NaN, which toInt() turns into
                // index 0.
                zoom = (maxZoom * progress).toInt()
            }
        }
        return zoomFactor
    }

    /**
     * Returns 0x0 while closed or when the parameters cannot be read.
     */
    override fun getPreviewSize(): CameraView.Size {
        if (!isOpened()) {
            previewSize.set(0, 0)
        } else {
            try {
                val size = camera!!.parameters.previewSize
                previewSize.set(size.width, size.height)
            } catch (e: Exception) {
                e.printStackTrace()
                previewSize.set(0, 0)
            }
        }
        return previewSize
    }

    override val orientationDegrees: Int
        get() {
            return displayOrientation
        }

    val flashMode: String
        get() {
            return this.camera?.parameters?.flashMode ?: ""
        }

    // Scales the preview so that it fills the whole view, cropping the overflow.
    private fun computeTransform(previewSize: Camera.Size, displayOrientation: Int,
                                 viewWidth: Int, viewHeight: Int): Matrix {
        // At 90 or 270 degrees the preview's width and height are swapped to match the rotated
        // display.
        val viewSize = when (displayOrientation) {
            0, 180 -> CameraView.Size(previewSize.width, previewSize.height)
            else -> CameraView.Size(previewSize.height, previewSize.width)
        }
        val matrix = Matrix()
        val displayViewSize = CameraView.Size(viewWidth, viewHeight)
        // With a 1920x1080 preview at 90 degrees (1080x1920) and a 1080x2000 view, the scale is
        // max(1.0, 1.0417) = 1.0417, giving 1125x2000. The view rect maps onto -22.5..1102.5
        // horizontally, so the overflow is cropped evenly on both sides.
        val scale = max(
                displayViewSize.width.toFloat() / viewSize.width,
                displayViewSize.height.toFloat() / viewSize.height)
        val scaledWidth = viewSize.width * scale
        val scaledHeight = viewSize.height * scale
        matrix.setRectToRect(
                RectF(0f, 0f, displayViewSize.width.toFloat(), displayViewSize.height.toFloat()),
                RectF(-(scaledWidth - displayViewSize.width) / 2,
                        -(scaledHeight - displayViewSize.height) / 2,
                        (scaledWidth + displayViewSize.width) / 2,
                        (scaledHeight + displayViewSize.height) / 2),
                Matrix.ScaleToFit.FILL
        )
        return matrix
    }

    private val activityOrientation: Int
        get() {
            return (context as Activity).windowManager.defaultDisplay.rotation
        }

    /**
     * Picks a supported size large enough for desiredWidth, preferring the smallest one that
     * covers the desired rectangle in display orientation.
     */
    private fun chooseOptimalSize(surfaceWidth: Int, surfaceHeight: Int,
                                  displayOrientation: Int, desiredWidth: Int,
                                  supportedSizes: List<Camera.Size>,
                                  currentSize: Camera.Size? = null): Camera.Size {
        // Height matching the desired width at the surface's aspect ratio.
        val desiredHeight: Int = (desiredWidth * 1.0f / surfaceWidth * surfaceHeight).toInt()
        if (currentSize != null) {
            // If there is an option matches. Return it
            if (supportedSizes.contains(currentSize)) {
                return currentSize
            }
            // Otherwise take the last large enough size with the current size's aspect ratio
            val currentRatioList = supportedSizes
                    .filter { it.width.toFloat() / currentSize.width == it.height.toFloat() / currentSize.height }
                    .filter { min(it.width, (it.height)) >= max(desiredWidth, desiredHeight) }

            if (currentRatioList.isNotEmpty()) {
                return currentRatioList.last()
            }
        }

        // Swap width and height when the display is rotated
        val sizes = when (displayOrientation) {
            0, 180 -> supportedSizes.mapIndexed { idx, size ->
                IndexedSize(idx, size.width, size.height)
            }
            else -> supportedSizes.mapIndexed { idx, size ->
                IndexedSize(idx, size.height, size.width)
            }
        }

        // Keeps sizes whose shorter side reaches desiredWidth, smallest SizeAreaComparator key
        // first.
        val sizeList = sizes
                .filter { min(it.width, it.height) >= desiredWidth }
                .sortedWith(SizeAreaComparator(desiredWidth))

        // Sizes that cover the full desired rectangle after any swap for orientation.
        val sameRatioFitSizeList = sizeList.filter {
            it.width >= desiredWidth && it.height >= desiredHeight
        }

        // Falls back to the best size of adequate width, then to the first supported size.
        val ratioMinimum = if (sameRatioFitSizeList.isNotEmpty()) {
            sameRatioFitSizeList.first()
        } else if (sizeList.isNotEmpty()) {
            sizeList.first()
        } else {
            sizes.first()
        }
        // The index maps the possibly swapped entry back to the camera's own Camera.Size.
        return supportedSizes[ratioMinimum.index]
    }

}

/**
 * Adapts Camera.AutoFocusCallback to the CameraView callback; a null callback makes the result go
 * nowhere.
 */
private class AutoFocusListener(private val callback: CameraView.AutoFocusCallback?) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        callback?.onAutoFocus(success)
    }
}

/**
 * The key is (short side - minWidth + 1) * long side, sorted ascending. With minWidth 720,
 * 720x1280 gives 1 * 1280 = 1280 and 1080x1920 gives 361 * 1920 = 693120, so sizes just above the
 * minimum come first. The +1 keeps a short side equal to minWidth from zeroing the key.
 */
private class SizeAreaComparator(private val minWidth: Int) : Comparator<IndexedSize> {

    override fun compare(o1: IndexedSize, o2: IndexedSize): Int {
        return ((min(o1.width, o1.height) - minWidth + 1) * max(o1.width, o1.height))
                .compareTo((min(o2.width, o2.height) - minWidth + 1) * max(o2.width, o2.height))
    }
}

/**
 * Keeps the position in the supported-size list so a chosen entry can be mapped back.
 */
private class IndexedSize(val index: Int, width: Int, height: Int) : CameraView.Size(width, height)

/**
 * Ignores the focus result; setOneShotFrameCallback passes it to requestAutoFocus.
 */
private class NoOpFrameCallback : CameraView.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean) {

    }

}
