package app.applet.sdk.core.api.user

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

/**
 * login and checkSession need the applet platform's account service, which this host does not
 * have (games sign in through the game SDK's own API); they answer that they are not implemented.
 */
class UserApi(activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("login", "checkSession")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
