/*
 * Checks the 2D canvas context of Canvas2DView under Robolectric's native graphics. Each test lays
 * out a view and feeds newDrawEvent a JSON array of actions: style setters, save and restore, and
 * path or text fills and strokes whose data holds sub-actions such as rect and arc. It then reads
 * the result back from the view's bitmap, from getImageData, or from a PNG written by
 * canvasToTempFilePath. Coordinates in actions and reads are in dp, so a dense screen scales them
 * to more pixels.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.json.JSONArray
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Canvas2DContextTest {

    /**
     * Builds an activity, puts the view in its content at px by px pixels, and measures and lays
     * it out at once, so the view has its size before any action is drawn; the default 100 gives a
     * 100 by 100 pixel canvas.
     */
    private fun canvasView(px: Int = 100): Canvas2DView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = Canvas2DView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, px, px) })
        view.measure(View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, px, px)
        return view
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun actionsAreDrawnInDpOnADenseScreen() {
        // At xxhdpi the density is 3, so 300 pixels are 100 dp.
        val view = canvasView(300)
        // No fill style is set, so the default black is used; the rect from 10,10 sized 30 by 30
        // dp covers pixels 30 to 119, which puts 100,100 inside it and leaves 150,150 outside and
        // transparent.
        view.canvasContext.newDrawEvent(JSONArray("""[{"method":"fillPath","data":[{"method":"rect","data":[10,10,30,30]}]}]"""), false)
        val bitmap = view.bitmap
        assertEquals(Color.BLACK, bitmap.getPixel(100, 100))
        assertEquals(0, Color.alpha(bitmap.getPixel(150, 150)))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun aReadCrossingTheEdgeOfADenseCanvasStopsAtTheEdge() {
        val view = canvasView(300)
        view.canvasContext.newDrawEvent(JSONArray("""[{"method":"fillPath","data":[{"method":"rect","data":[0,0,100,100]}]}]"""), false)
        view.bitmap.recycle() // a frame is drawn first, as on screen
        // The canvas is 100 dp wide, so a 50 dp read starting at 80 keeps only the 20 dp up to the
        // edge in each direction, and the result reports that clipped size in dp rather than
        // pixels.
        val data = view.canvasContext.getImageData(80, 80, 50, 50)
        assertEquals(20, data.width)
        assertEquals(20, data.height)
    }

    @Test
    fun aClockwiseArcEndingBelowItsStartAngleStillGoesClockwise() {
        val view = canvasView()
        // The arc around 50,50 with radius 30 starts at 4.712… (three quarters of a turn, the top
        // point, since y grows downward) and ends at 1.570… (a quarter turn, the bottom point);
        // going clockwise it passes the right point 80,50, while the left point 20,50 lies only on
        // the counterclockwise way and stays transparent.
        view.canvasContext.newDrawEvent(JSONArray("""[
            {"method":"setStrokeStyle","data":["normal",[0,0,255,255]]},
            {"method":"setLineWidth","data":[4]},
            {"method":"strokePath","data":[{"method":"arc","data":[50,50,30,4.71238898038469,1.5707963267948966,false]}]}
        ]"""), false)
        assertEquals(Color.BLUE, view.bitmap.getPixel(80, 50))
        assertEquals(0, Color.alpha(view.bitmap.getPixel(20, 50)))
    }

    /**
     * Image data is laid out row by row with four bytes per pixel in R, G, B, A order; for x 20
     * and y 20 in a 100-wide image the index is (20*100+20)*4 = 8080. Each byte is masked with 255
     * because Kotlin bytes are signed.
     */
    private fun pixel(data: Canvas2DContext.ImageData, x: Int, y: Int): Int {
        val i = (y * data.width + x) * 4
        val b = data.bytes
        return Color.argb(b[i + 3].toInt() and 255, b[i].toInt() and 255, b[i + 1].toInt() and 255, b[i + 2].toInt() and 255)
    }

    @Test
    fun drawActionsRenderIntoTheViewAndAreReadBackAndSavedAsPng() {
        val view = canvasView()
        // The green fill set inside save is dropped by restore, so the text is filled with the red
        // set before save, which is what the text check below looks for.
        view.canvasContext.newDrawEvent(JSONArray("""[
            {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
            {"method":"fillPath","data":[{"method":"rect","data":[10,10,30,30]}]},
            {"method":"save","data":[]},
            {"method":"setStrokeStyle","data":["normal",[0,0,255,255]]},
            {"method":"setLineWidth","data":[4]},
            {"method":"strokePath","data":[{"method":"arc","data":[70,70,15,0,6.283185307179586,false]}]},
            {"method":"setFillStyle","data":["normal",[0,255,0,255]]},
            {"method":"restore","data":[]},
            {"method":"setFontSize","data":[20]},
            {"method":"fillText","data":["Hi",5,95]}
        ]"""), false)

        val data = view.canvasContext.getImageData(0, 0, 100, 100)
        assertEquals(Color.RED, pixel(data, 20, 20))
        // 85,70 lies on the ring of radius 15 around 70,70 stroked 4 wide; the centre is only
        // stroked around, never filled, so it stays transparent.
        assertEquals(Color.BLUE, pixel(data, 85, 70))
        assertEquals(0, Color.alpha(pixel(data, 70, 70)))
        // Scans x 0 to 39 and y 78 to 97, around the size-20 text whose baseline is at y 95.
        val textPixels = (0 until 40).flatMap { x -> (78 until 98).map { y -> pixel(data, x, y) } }
        assertTrue(textPixels.any { Color.red(it) > 200 && Color.green(it) < 50 })

        var saved: File? = null
        // The file is written away from the test's flow; the success callback stores it and the
        // error callback rethrows inside the test.
        view.canvasContext.canvasToTempFilePath(File("target/screens"), 0f, 0f, 100f, 100f, -1, -1, "png", 1f, { saved = it }, { throw it })
        // Idling the main looper on each turn lets any work posted there, such as the callback,
        // run.
        while (saved == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val png = BitmapFactory.decodeFile(saved!!.path)
        assertEquals(100, png.width)
        assertEquals(Color.RED, png.getPixel(20, 20))
        saved!!.renameTo(File("target/screens/canvas-2d.png"))
    }

    @Test
    fun anUnknownActionIsSkippedAndAnActionWithoutDataThrows() {
        val view = canvasView()
        view.canvasContext.newDrawEvent(JSONArray("""[
            {"method":"noSuchAction","data":[1]},
            {"method":"fillPath","data":[{"method":"rect","data":[0,0,10,10]}]}
        ]"""), false)
        // The unknown method is skipped rather than ending the batch, so the rect after it still
        // fills 0 to 9 in black while 15,15 stays untouched.
        assertEquals(Color.BLACK, pixel(view.canvasContext.getImageData(0, 0, 20, 20), 5, 5))
        assertNotEquals(Color.BLACK, pixel(view.canvasContext.getImageData(0, 0, 20, 20), 15, 15))

        try {
            // An action with no data key makes parsing throw JSONException; the AssertionError
            // thrown when it does not is not caught by that handler, so it fails the test.
            view.canvasContext.newDrawEvent(JSONArray("""[{"method":"fillPath"}]"""), false)
            throw AssertionError("parsed an action without data")
        } catch (expected: JSONException) {
        }
    }
}
