package app.sdk.media.camera.api

import lib.sdk.applet.core.camera.CameraComponent

/**
 * A camera preview that opens a device camera and hands out its frames, pictures and focus.
 */
interface CameraView : CameraComponent {

    open class Size(var width: Int, var height: Int) {
        fun set(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        override fun toString(): String = "Size(${width}x$height)"
    }

    /**
     * The ids of the back and front cameras; -1 where the device has none.
     */
    class CameraIds(private val backCameraId: Int, private val frontCameraId: Int) {
        fun hasBackCamera(): Boolean = backCameraId >= 0

        fun backCameraId(): Int = backCameraId

        fun hasFrontCamera(): Boolean = frontCameraId >= 0

        fun frontCameraId(): Int = frontCameraId
    }

    interface FrameCallback {
        fun onPreviewFrame(data: ByteArray, size: Size)
    }

    interface PictureCallback {
        /**
         * Returns true when the preview may start again.
         */
        fun onPicture(data: ByteArray, orientation: Int): Boolean
    }

    interface AutoFocusCallback {
        fun onAutoFocus(success: Boolean)
    }

    val fixedSurfaceSize: Size

    val isPreviewing: Boolean

    val supportedCameraIds: CameraIds

    val orientationDegrees: Int

    fun isOpened(): Boolean

    fun openCamera(cameraId: Int, desiredWidth: Int, flashMode: String, openCallback: (success: Boolean) -> Unit)

    fun close()

    fun takePicture(pictureCallback: PictureCallback)

    fun addFrameCallback(frameCallback: FrameCallback)

    fun removeFrameCallback(frameCallback: FrameCallback)

    fun setOneShotFrameCallback(frameCallback: FrameCallback)

    fun requestAutoFocus(autoFocusCallback: AutoFocusCallback?)

    fun setFlashMode(flashMode: String)

    fun zoom(factor: Float): Float

    fun getPreviewSize(): Size
}
