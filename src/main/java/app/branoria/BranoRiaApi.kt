/*
 * Exposes the initBranoRia bridge event. If the manager reports the feature enabled for this
 * activity, it asks the container's app service to initialize it and reports success with no
 * payload; otherwise it reports failure.
 */
package app.branoria

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.branoria.BranoRiaManager
import org.json.JSONObject

class BranoRiaApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf(API_BRANORIA)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Any other event name is ignored, and the callback is never called.
        if (event == API_BRANORIA) {
            if (BranoRiaManager.isEnabled(activity)) {
                activity.finAppletContainer.getAppService().initBranoRia()
                callback.onSuccess(null)
            } else {
                callback.onFail()
            }
        }
    }

    companion object {
        const val API_BRANORIA = "initBranoRia"
    }
}
