package applet.screen

import android.graphics.Bitmap
import android.view.ViewGroup
import com.syvonix.lib.applet.model.GameConfig
import java.io.File
import org.json.JSONObject

interface ScreenHost {

    val isReady: Boolean

    val containerView: ViewGroup

    fun applyConfig(config: GameConfig)
    fun hideLoading()
    /**
     * The bitmap, or null when there is none, is delivered only through success; there is no failure callback.
     */
    fun captureScreen(fullScreen : Boolean, success: (Bitmap?) -> Unit)
    fun updateLayout(id: Int, type: String, x: Int, y: Int, width: Int)
    fun sendResult(code: Int, message: String, data: String)
    fun installFile(file: File)
    fun sendEvent(eventName: String, eventData: JSONObject)

    fun clearState()

}
