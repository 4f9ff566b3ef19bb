package app.pagescroll

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import org.json.JSONObject

/** The route calls of the service (navigateTo, redirectTo, navigateBack, switchTab, reLaunch), handed to the controller's page events. */
class EventApi(activity: Activity, private val onEventListener: OnEventListener) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("navigateTo", "redirectTo", "navigateBack", "switchTab", "reLaunch")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        onEventListener.onPageEvent(event, param.toString(), callback)
    }
}
