/*
 * Exercises a running page's native media components under Robolectric with native graphics: a
 * canvas that service calls draw on, the camera in scan and record modes, a video player backed by
 * the player service, and live views. It shares AppletPagesTest's store server and helpers. The
 * page's script is replaced by bridge invokes, whose answers are read from the last evaluated
 * JavaScript, while service results come back through serviceAnswer. Camera tests rely on the zoom
 * and JPEG shadows defined here, and the camera registry lives for the whole process, so the
 * front-camera test closes it when it ends.
 */
package com.syvonix.lib.applet.page

import android.Manifest
import android.content.DialogInterface
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.media.video.VideoControlView
import com.syvonix.lib.applet.media.video.server.PlayerService
import com.syvonix.lib.applet.page.AppletPagesTest.bridge
import com.syvonix.lib.applet.page.AppletPagesTest.lastJs
import com.syvonix.lib.applet.page.AppletPagesTest.loader
import com.syvonix.lib.applet.page.AppletPagesTest.page
import com.syvonix.lib.applet.page.AppletPagesTest.serviceCalls
import com.syvonix.lib.applet.page.AppletPagesTest.started
import com.syvonix.lib.applet.page.AppletPagesTest.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AlertDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A running applet page's media components: a canvas the service draws on, the camera scanning a
 * code, a video player of the player service; the page's script is played by its bridge calls.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageMediaTest {

    /**
     * Owns the store server for each test through AppletPagesTest's setUp and tearDown.
     */
    private val pages = AppletPagesTest()

    @Before
    fun setUp() = pages.setUp()

    @After
    fun tearDown() = pages.tearDown()

    /**
     * Makes the call, then asks for the last result and returns its result object; it throws if no
     * answer arrives or the answer has no result field.
     */
    private fun serviceAnswer(activity: FinAppHomeActivity, api: String, params: String): JSONObject {
        serviceCalls(activity, api, params)
        val answers = CopyOnWriteArrayList<String>()
        loader(activity).appService.subscribeWithCallback("lastResult", "{}", 0) { answers.add(it) }
        waitFor { answers.isNotEmpty() }
        return JSONObject(answers[0]).getJSONObject("result")
    }

    @Test
    fun theServiceDrawsOnTheCanvasThePageInsertedReadsItBackAndSavesItAsPng() {
        val activity = started(pages, null)
        val page = page(activity)
        bridge(page).invokeHandler("insertCanvas", """{"canvasId":"c1","type":"2d","position":{"left":0,"top":0,"width":100,"height":100}}""", 5)
        // The canvas exists only once the page has been answered with insertCanvas ok.
        waitFor { lastJs(page).contains("insertCanvas:ok") }

        // A red fill, a 30 by 30 rectangle at 10,10, and an unknown action that must be skipped
        // without failing the draw.
        val actions = """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
            {"method":"fillPath","data":[{"method":"rect","data":[10,10,30,30]}]},{"method":"noSuchAction","data":[1]}]"""
        assertEquals("drawCanvas:ok", serviceAnswer(activity, "drawCanvas", """{"canvasId":"c1","actions":$actions}""").getString("errMsg"))
        val pixels = serviceAnswer(activity, "canvasGetImageData", """{"canvasId":"c1","x":20,"y":20,"width":1,"height":1}""")
        // The pixel at 20,20 lies inside the rectangle; the decoded bytes are signed, so each is
        // masked to the range 0 to 255 before it is compared with opaque red in RGBA order.
        assertEquals(listOf(255, 0, 0, 255), Base64.decode(pixels.getString("data"), 0).map { it.toInt() and 255 })

        val path = serviceAnswer(activity, "canvasToTempFilePath", """{"canvasId":"c1"}""").getString("tempFilePath")
        // The scheme prefix is stripped from the temp path, and the rest is resolved inside this
        // user's applet temp directory.
        val png = File(activity.appContext.appConfig.getMiniAppTempPathWithUserId(activity), path.removePrefix("finfile://"))
        assertEquals(Color.RED, BitmapFactory.decodeFile(png.path).getPixel(20, 20))
        // Keeps a copy of the PNG for inspection, and true overwrites an earlier copy.
        png.copyTo(File("target/screens/page-canvas.png"), true)
        // A draw with no actions must be answered as failed.
        assertTrue(serviceAnswer(activity, "drawCanvas", """{"canvasId":"c1"}""").getString("errMsg").startsWith("drawCanvas:fail"))
    }

    /**
     * Builds an NV21 preview frame. The Y plane holds a QR code of the text in the top-left square
     * of side min(width, height), with 0 for dark modules and 255 everywhere else, and the chroma
     * half-plane stays at the neutral value 128.
     */
    private fun qrFrame(width: Int, height: Int, text: String): ByteArray {
        val side = minOf(width, height)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 takes one and a half bytes per pixel: a 320x240 frame has 76800 Y bytes plus 38400
        // chroma bytes.
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            frame[y * width + x] = if (x < side && y < side && matrix[x, y]) 0 else 255.toByte()
        }
        return frame
    }

    /**
     * Searches the view tree depth-first and returns the first camera preview it finds.
     */
    private fun findPreview(view: View): CameraPreview? = when (view) {
        is CameraPreview -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPreview(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The device camera's zoom, which Robolectric's camera parameters leave out.
     */
    @Implements(Camera.Parameters::class)
    class ZoomingCameraParameters : ShadowCamera.ShadowParameters() {
        /**
         * Three zoom ratios, so the highest zoom index is 2.
         */
        @Implementation
        fun getZoomRatios(): List<Int> = listOf(100, 200, 400)

        @Implementation
        fun getMaxZoom(): Int = 2
    }

    /**
     * A device camera's picture: a JPEG, where Robolectric's camera hands over empty bytes.
     */
    @Implements(Camera::class)
    class JpegCamera : ShadowCamera() {
        /**
         * Only the JPEG callback is called, with a 64x48 blue picture compressed at quality 90;
         * the shutter and raw callbacks are left alone.
         */
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            val out = ByteArrayOutputStream()
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
            jpeg?.onPictureTaken(out.toByteArray(), null)
        }
    }

    /**
     * The page inserts a camera component of width x height dp (the device's back camera, the scope
     * and the permission granted); its preview gets a surface of twice that in px.
     */
    private fun insertCamera(page: PageCore, mode: String, width: Int, height: Int): CameraPreview {
        // Registers camera 0 as a back camera and grants the camera permission before the page
        // asks for it.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        bridge(page).invokeHandler("insertCamera", """{"cameraId":"cam","webviewId":${page.pageCoreId},"mode":"$mode",
            "position":{"left":0,"top":0,"width":$width,"height":$height}}""", 6)
        // The component first asks through a dialog, and its positive button accepts.
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { findPreview(page) != null }
        val preview = findPreview(page)!!
        // A surface texture is set by hand and reported as available at twice the dp size in px,
        // which lets the preview go on to open its camera.
        preview.setSurfaceTexture(SurfaceTexture(false))
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(preview.surfaceTexture!!, width * 2, height * 2)
        waitFor { lastJs(page).contains("insertCamera:ok") }
        return preview
    }

    @Test
    @Config(shadows = [ZoomingCameraParameters::class, JpegCamera::class])
    fun theCameraComponentScansAQrCodeAndSendsItToThePage() {
        // Every media source the shadow media player meets now reports a 100 ms duration and no
        // prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val activity = started(pages, null)
        val page = page(activity)
        // No camera has been inserted yet, so the flash update must fail.
        bridge(page).invokeHandler("updateCamera", """{"cname":"flash","data":"torch"}""", 5)
        waitFor { lastJs(page).contains("updateCamera") }
        assertTrue(lastJs(page), lastJs(page).contains("updateCamera:fail - no working camera"))
        val preview = insertCamera(page, "scanCode", 240, 320)
        assertTrue(lastJs(page), lastJs(page).contains("insertCamera:ok"))

        val text = "https://applet.example/scan?id=42"
        // The preview callback can only be invoked once the shadow camera is previewing.
        waitFor { preview.camera?.let { shadowOf(it).isPreviewing } == true }
        // The frame has the preview's own size, so the scanner reads it as a real preview frame.
        shadowOf(preview.camera).invokePreviewCallback(qrFrame(preview.getPreviewSize().width, preview.getPreviewSize().height, text))
        waitFor { lastJs(page).contains("onCameraScanCode") }
        // The text reaches the page as a JSON string with escaped slashes, together with its
        // QR_CODE format.
        assertTrue(lastJs(page), lastJs(page).contains("onCameraScanCode") && lastJs(page).contains(text.replace("/", "\\/")) && lastJs(page).contains("QR_CODE"))

        // With the webview id given, the update now finds the working camera.
        bridge(page).invokeHandler("updateCamera", """{"cname":"flash","data":"torch","webviewId":${page.pageCoreId}}""", 7)
        waitFor { lastJs(page).contains("updateCamera:ok") }
        assertTrue(lastJs(page), lastJs(page).contains("updateCamera:ok"))
        // takePhoto goes through JpegCamera, so the saved temp image must decode as a bitmap.
        val photo = serviceAnswer(activity, "operateCamera", """{"type":"takePhoto","quality":"high"}""")
        val file = File(activity.appContext.appConfig.getMiniAppTempPathWithUserId(activity), photo.getString("tempImagePath").removePrefix("finfile://"))
        assertTrue(photo.toString(), BitmapFactory.decodeFile(file.path) != null)
    }

    @Test
    @Config(shadows = [ZoomingCameraParameters::class])
    fun theCameraComponentRecordsItsFramesTurnedAndCutIntoAVideo() {
        // The device's H.264 encoder; here its output is the frame it is given.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 20) { input, output -> output.put(input) })
        val activity = started(pages, null)
        val preview = insertCamera(page(activity), "normal", 240, 240)
        // Recording is answered ok before any frame has been given.
        assertEquals("operateCamera:ok", serviceAnswer(activity, "operateCamera", """{"type":"startRecord"}""").getString("errMsg"))
        // Frames are handled only once the recorder has registered its callback with the preview.
        waitFor { preview.frameCallbacks.isNotEmpty() }
        // A 320x240 NV21 frame: Y a pattern of column and row, then V 200 and U 100 interleaved.
        val frame = ByteArray(320 * 240 * 3 / 2) { if (it < 320 * 240) ((it % 320 + 3 * (it / 320)) % 251).toByte() else if (it % 2 == 0) 200.toByte() else 100 }
        // Three frames 33 ms apart, each one passed through unchanged by the stub encoder.
        repeat(3) {
            shadowOf(preview.camera).invokePreviewCallback(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33))
        }
        val dir = File(activity.appContext.appConfig.getMiniAppTempPathWithUserId(activity))
        // Each output frame is 720x720 in I420: 518400 Y bytes plus two quarter planes, 777600
        // bytes in all.
        val size = 720 * 720 * 3 / 2
        // The file is complete once it holds exactly three frames' worth of bytes.
        waitFor { dir.listFiles()!!.any { it.name.endsWith(".mp4") && it.length() == 3L * size } }
        val video = serviceAnswer(activity, "operateCamera", """{"type":"stopRecord"}""")
        val bytes = File(dir, video.getString("tempVideoPath").removePrefix("finfile://")).readBytes()
        assertEquals(3 * size, bytes.size)
        // Turned upright (90 degrees clockwise) to 240x320, scaled by 3 to the component's 720 px
        // and cut to its square from row 120; U and V in planes of their own.
        for (y in 0 until 720) for (x in 0 until 720) {
            // Output pixel (x, y) comes from upright pixel (x/3, (y+120)/3), which came from
            // source column (y+120)/3 and row 239 - x/3. At (0, 0) that is column 40 and row 239,
            // so the expected byte is (40 + 717) % 251 = 4.
            assertEquals((((y + 120) / 3 + 3 * (239 - x / 3)) % 251).toByte(), bytes[y * 720 + x])
        }
        // The U plane is a quarter of the Y size and holds only the 100s given at odd chroma
        // positions; the V plane after it holds only the 200s.
        assertEquals(setOf<Byte>(100), bytes.copyOfRange(720 * 720, 720 * 720 * 5 / 4).toSet())
        assertEquals(setOf(200.toByte()), bytes.copyOfRange(720 * 720 * 5 / 4, size).toSet())
    }

    @Test
    @Config(shadows = [ZoomingCameraParameters::class])
    fun theCameraComponentTurnsToTheFrontCamera() {
        // Registers a front camera as id 1, alongside the back camera that insertCamera adds.
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        val page = page(started(pages, null))
        val preview = insertCamera(page, "normal", 240, 320)
        val back = preview.camera
        // The camera's thread turns it while the main looper, which closes the old camera, waits.
        CameraManager.proxyCamera.switchCamera()
        // Gives the camera's thread real time to turn before the looper is polled.
        Thread.sleep(500)
        // The preview must now hold a camera other than the back one.
        assertTrue(waitFor { preview.camera.let { it != null && it !== back } })
        // The camera registry is process-wide: the next test starts with no camera.
        CameraManager.proxyCamera.close()
    }

    @Test
    fun aVideoPlayerOfThePlayerServiceReportsItsStatesToThePage() {
        val url = "http://127.0.0.1/applet/video.mp4"
        // A 5000 ms clip that takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 100))
        val app = RuntimeEnvironment.getApplication()
        // Binding the player service is answered in-process with this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            Robolectric.setupService(PlayerService::class.java).onBind(null))
        val activity = started(pages, null)
        val page = page(activity)
        bridge(page).invokeHandler("insertVideoPlayer", """{"videoPlayerId":"v1","src":"$url","position":{"left":0,"top":0,"width":160,"height":90}}""", 7)
        waitFor { lastJs(page).contains("onVideoLoadedMetaData") }
        // The metadata event gives the duration in seconds: 5 for the 5000 ms clip.
        assertTrue(lastJs(page), lastJs(page).contains("onVideoLoadedMetaData") && lastJs(page).contains("\"duration\":5"))
        bridge(page).invokeHandler("operateVideoPlayer", """{"videoPlayerId":"v1","type":"play"}""", 8)
        // Playing runs to the end, and both the time updates and the end event reach the page as
        // video events.
        waitFor { lastJs(page).contains("onVideoTimeUpdate") }
        waitFor { lastJs(page).contains("onVideoEnded") }
        assertTrue(lastJs(page), lastJs(page).contains("custom_event_onVideoEvent") && lastJs(page).contains("onVideoEnded"))
        val view = page.videoPlayerContainer.getChildAt(0) as VideoControlView
        // The control view's progress bar counts milliseconds of the clip and has moved past zero.
        assertTrue(view.progressBar.max == 5000 && view.progressBar.progress > 0)
        // A click on the video toggles its controls, here to hidden.
        view.performClick()
        waitFor { lastJs(page).contains("onVideoControlsToggle") }
        assertTrue(lastJs(page), lastJs(page).contains("\"show\":false"))
    }

    @Test
    fun liveViewsAreAnsweredAsFailedWhenTheHostHasNoLivePlugIns() {
        val page = page(started(pages, null))
        // The pusher and the player are each answered with a fail message under their own callback
        // id.
        bridge(page).invokeHandler("showLivePusher", """{"nativeViewId":"p1","params":{"autopush":true}}""", 10)
        waitFor { lastJs(page).contains("showLivePusher") }
        assertTrue(lastJs(page), lastJs(page).contains("showLivePusher:fail"))
        bridge(page).invokeHandler("showLivePlayer", """{"nativeViewId":"l1"}""", 11)
        waitFor { lastJs(page).contains("showLivePlayer") }
        assertTrue(lastJs(page), lastJs(page).contains("showLivePlayer:fail"))
    }
}
