package com.syvonix.lib.applet.media

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import applet.core.lib.media.camera.ICameraWrapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraWrapperTest {

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * An NV21 frame whose luminance shows a QR code of text.
     */
    private fun qrFrame(width: Int, height: Int, text: String): ByteArray {
        val side = minOf(width, height)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val black = x < side && y < side && matrix[x, y]
            frame[y * width + x] = if (black) 0 else 255.toByte()
        }
        return frame
    }

    @Test
    fun aScanCodeCameraOpensTheDeviceCameraAndDecodesAQrCodeInItsFrames() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preview = CameraPreview(activity)
        activity.setContentView(preview)
        preview.setSurfaceTexture(SurfaceTexture(false))
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(preview.surfaceTexture!!, 480, 640)

        val camera = CameraManager.openCamera(1, activity)
        var opened: Boolean? = null
        var result: Result? = null
        camera.setResultListener { result = it }
        camera.attachCamera(preview, ICameraWrapper.CameraConfig(activity.cacheDir, activity.cacheDir)) {
            it.openWithParams(activity, CameraParams(mode = "scanCode")) { success -> opened = success }
        }
        waitFor { opened != null }
        assertEquals(true, opened)
        assertTrue(camera.isOpened)
        assertEquals("back", camera.devicePosition)

        val size = preview.getPreviewSize()
        val text = "https://applet.example/scan?id=42"
        waitFor { shadowOf(preview.camera).isPreviewing }
        shadowOf(preview.camera).invokePreviewCallback(qrFrame(size.width, size.height, text))
        waitFor { result != null }
        assertEquals(text, result!!.text)
        assertEquals(BarcodeFormat.QR_CODE, result!!.barcodeFormat)
        assertTrue(CameraManager.closeCamera(1))
    }
}
