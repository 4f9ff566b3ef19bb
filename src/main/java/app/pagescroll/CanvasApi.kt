/*
 * Serves four canvas calls by looking up the 2D context of the page canvas named by canvasId and
 * dispatching on the event name. All work runs on the UI thread. Exceptions thrown inside the
 * block are reported through callback.onFail. These include a missing required key, an activity
 * that is not a FinAppHomeActivity, or a canvas whose context is not 2D. The save to a temp file
 * answers through its own success and error lambdas instead.
 */
package app.pagescroll

import android.app.Activity
import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import org.json.JSONObject
import java.io.File

/**
 * The canvas context calls the service makes on a page's 2D canvas (by canvasId): draw an action
 * list, read and write its pixels (RGBA bytes in Base64), save it to a temp file.
 */
class CanvasApi(private val activity: Activity, private val appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("drawCanvas", "canvasToTempFilePath", "canvasGetImageData", "canvasPutImageData")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        activity.runOnUiThread {
            try {
                // getString throws when canvasId is absent, and either cast throws on a wrong
                // type; all of these land in the catch below.
                val context = CanvasManager.obtain(activity as FinAppHomeActivity)
                    .getCanvas(param.getString("canvasId")).canvasContext as Canvas2DContext
                when (event) {
                    "drawCanvas" -> {
                        // optBoolean yields false when reserve is absent.
                        context.newDrawEvent(param.getJSONArray("actions"), param.optBoolean("reserve"))
                        callback.onSuccess(apiOk(event))
                    }
                    "canvasGetImageData" -> {
                        // x and y default to 0 while width and height are required; the returned
                        // pixel bytes are Base64-encoded without line breaks, alongside the size
                        // the data itself reports.
                        val data = context.getImageData(param.optInt("x"), param.optInt("y"), param.getInt("width"), param.getInt("height"))
                        callback.onSuccess(apiOk(event).put("width", data.width).put("height", data.height)
                            .put("data", Base64.encodeToString(data.bytes, Base64.NO_WRAP)))
                    }
                    "canvasPutImageData" -> {
                        val width = param.getInt("width")
                        val height = param.getInt("height")
                        // The dirty rectangle defaults to the whole region: with width 100, height
                        // 50 and no dirty keys, it is dirtyX 0, dirtyY 0, dirtyWidth 100,
                        // dirtyHeight 50.
                        context.putImageData(Base64.decode(param.getString("data"), Base64.DEFAULT), width, height,
                            param.optDouble("x", 0.0).toFloat(), param.optDouble("y", 0.0).toFloat(),
                            param.optInt("dirtyX"), param.optInt("dirtyY"), param.optInt("dirtyWidth", width), param.optInt("dirtyHeight", height))
                        callback.onSuccess(apiOk(event))
                    }
                    "canvasToTempFilePath" -> context.canvasToTempFilePath(
                        File(appContext.appConfig.getMiniAppTempPathWithUserId(activity)),
                        param.optDouble("x", 0.0).toFloat(), param.optDouble("y", 0.0).toFloat(),
                        param.optDouble("width", context.iCanvas.widthDp.toDouble()).toFloat(),
                        param.optDouble("height", context.iCanvas.heightDp.toDouble()).toFloat(),
                        param.optInt("destWidth", -1), param.optInt("destHeight", -1),
                        param.optString("fileType", "png"), param.optDouble("quality", 1.0).toFloat(),
                        { callback.onSuccess(apiOk(event).put("tempFilePath", "finfile://${it.name}")) },
                        { callback.onFail(apiFail(event, it)) })
                }
            } catch (e: Exception) {
                // Only failures raised synchronously reach here; the temp-file save reports its
                // own failures through the error lambda above.
                callback.onFail(apiFail(event, e))
            }
        }
    }
}
