/*
 * Decodes barcodes and QR codes from camera preview frames in a loop. start stores the callback,
 * launches the worker thread and posts a one-shot frame request on the main thread. Each frame
 * then goes to the worker thread, which decodes it using the camera orientation and then
 * unrotated. On a miss it requests the next frame; on a hit it notifies the callback, beeps and
 * keeps scanning. stop clears the callback under the same lock that guards notification, so no
 * further frame is requested after it.
 */
package com.syvonix.lib.applet.page.camera

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.sdk.media.camera.api.CameraView
import com.syvonix.lib.applet.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class ZXingScanner(
    context: Context,
    private val camera: CameraView,
    oneDimensional: Boolean,
    qrCode: Boolean
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scanThread = HandlerThread("Scanning")
    /**
     * Built lazily on the first frame. Frames only arrive after start() has launched scanThread,
     * so its looper exists by then.
     */
    private val scanHandlerLazy = lazy {
        Handler(scanThread.looper, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                if (message.what == MSG_SCAN_FRAME) {
                    val nv21Buffer = message.obj as ByteArray
                    val result = decodeFrame(nv21Buffer)
                    if (result == null) {
                        requestPreviewFrame()
                    } else {
                        // Once a result has been delivered, a frame with the same text is skipped
                        // rather than reported again. For example, the same QR code held in view
                        // fires the callback only once. A different code is reported as new.
                        if (resultConfirmed && lastResult != null && result.text == lastResult!!.text) {
                            lastResult = result
                            requestPreviewFrame()
                            return true
                        }

                        // Shares the scanner lock with stop(). If stop already ran, scanCallback
                        // is null, so nothing is reported and no new frame is requested, which
                        // ends the loop.
                        synchronized(this@ZXingScanner) {
                            scanCallback?.let {
                                it.onScanResult(result)
                                playBeep()
                                requestPreviewFrame()
                                resultConfirmed = true
                            }
                        }
                    }
                    // Runs on a miss too, so a null here lets the next identical code be reported
                    // again.
                    lastResult = result
                }
                return true
            }
        })
    }

    private val previewCallback = object : CameraView.FrameCallback {
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: CameraView.Size) {
            // Frames that arrive while the scanner is not started are dropped.
            if (!started) return

            scanHandlerLazy.value.obtainMessage(MSG_SCAN_FRAME, nv21Frame).sendToTarget()
        }
    }

    private val reader = MultiFormatReader()
    private var lastResult: Result? = null
    private var resultConfirmed = false
    private var scanCallback: ScanCallback? = null

    private val beepPlayer: MediaPlayer = MediaPlayer.create(context, R.raw.beep)

    private var started = false

    /**
     * The flags choose which formats are hinted: the 1D list, QR_CODE, or both.
     */
    init {
        val formats = mutableListOf<BarcodeFormat>()
        if (oneDimensional) {
            formats.addAll(ONE_D_FORMATS)
        }
        if (qrCode) {
            formats.add(BarcodeFormat.QR_CODE)
        }
        reader.setHints(mapOf(
            DecodeHintType.POSSIBLE_FORMATS to formats,
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.CHARACTER_SET to Charsets.UTF_8
        ))
    }

    /**
     * Only a rotation of exactly 90 is applied; any other angle uses the frame as delivered.
     */
    private fun buildLuminanceSource(data: ByteArray, width: Int, height: Int, degrees: Int): PlanarYUVLuminanceSource {
        return if (degrees == 90) {
            // Rotate 90 degrees clockwise.
            val rotatedData = ByteArray(data.size)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Rotates the luminance plane clockwise. In a 640x480 frame, source pixel
                    // (x=10, y=0) lands at 10*480+479, row 10 and last column of the 480-wide
                    // result. Only the first width*height bytes are written, so the chroma part of
                    // rotatedData stays zero.
                    rotatedData[x * height + height - y - 1] = data[x + y * width]
                }
            }
            // Width and height are swapped because the rotated image is height pixels wide.
            PlanarYUVLuminanceSource(rotatedData, height, width, 0, 0, height, width, true)
        } else {
            PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, true)
        }
    }

    /**
     * Any decode failure, including the usual not-found case, becomes null. The reader is reset
     * after every attempt so state from one attempt does not carry into the next.
     */
    private fun decodeBitmap(bitmap: BinaryBitmap): Result? {
        var result: Result? = null
        try {
            result = reader.decodeWithState(bitmap)
        } catch (ignore: Throwable) {
        }
        reader.reset()
        return result
    }

    /**
     * Uses the camera's current preview size, not the size passed with the frame.
     */
    private fun decodeFrame(data: ByteArray): Result? {
        return decodeWithFallback(data, camera.getPreviewSize())
    }

    // Tries the camera orientation first, then the unrotated frame.
    private fun decodeWithFallback(data: ByteArray, frameSize: CameraView.Size) = decodeBitmap(
        BinaryBitmap(HybridBinarizer(buildLuminanceSource(data, frameSize.width, frameSize.height, camera.orientationDegrees))))
        ?: decodeBitmap(BinaryBitmap(HybridBinarizer(buildLuminanceSource(data, frameSize.width, frameSize.height, 0))))

    /**
     * Does nothing when not started. quitSafely lets messages already due on the worker thread
     * finish. Clearing the main handler removes any pending frame request.
     */
    @Synchronized
    fun stop() {
        if (!started) return

        lastResult = null
        scanCallback = null
        scanThread.quitSafely()
        beepPlayer.stop()
        beepPlayer.release()
        started = false

        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Ignored while already started. The first frame request is posted, so started is set before
     * it runs when start is called on the main thread.
     */
    fun start(callback: ScanCallback) {
        if (started) return

        scanCallback = callback
        scanThread.start()
        beepPlayer.setVolume(0.1f, 0.1f)
        requestPreviewFrame()
        started = true
    }

    private fun playBeep() {
        beepPlayer.start()
    }

    /**
     * The frame callback is one-shot, so each decoded or missed frame must request the next one.
     * Posting keeps the camera call on the main thread.
     */
    @Synchronized
    private fun requestPreviewFrame() {
        mainHandler.post(object : Runnable {
            override fun run() {
                camera.setOneShotFrameCallback(previewCallback)
            }
        })
    }

    /**
     * The Boolean returned by onScanResult is not read by this class.
     */
    interface ScanCallback {
        fun onScanResult(result: Result): Boolean
    }

    companion object {
        private val TAG = ZXingScanner::class.java.simpleName
        const val MSG_SCAN_FRAME = 1
        private val ONE_D_FORMATS = arrayListOf(
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.ITF,
            BarcodeFormat.CODABAR
        )
    }

}
