package app.pagescroll

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

/**
 * The canvas context calls the service makes (canvasToTempFilePath, canvasGetImageData,
 * canvasPutImageData); the canvas lives in the page's canvas layout, and until it serves them
 * they answer that they are not implemented.
 */
class CanvasApi(activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("canvasToTempFilePath", "canvasGetImageData", "canvasPutImageData")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
