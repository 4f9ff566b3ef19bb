/*
 * Answers each requestAnimationFrame with the next display frame's time in milliseconds, converted
 * from Choreographer's nanoseconds: 16,666,667 ns becomes 16.666667.
 */
package app.applet.sdk.core.api.animation

import android.app.Activity
import android.view.Choreographer
import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** requestAnimationFrame for the service, whose engine has no display: answers at the next frame. */
class AnimationApi(activity: Activity, env: AppEnvironment) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("requestAnimationFrame")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Choreographer is per thread and needs a Looper, so getInstance runs on HANDLER's thread
        // rather than the caller's.
        HANDLER.post {
            Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
                callback.onSuccess(JSONObject().put("timestamp", frameTimeNanos / 1_000_000.0))
            }
        }
    }
}
