package app.applet

import com.syvonix.lib.applet.client.FinAppClient

/**
 * Calls the method named by this string in the JS of the running applet appId; the answer is not
 * awaited.
 */
fun String.invokeAppletMethod(appId: String, params: String? = null) {
    FinAppClient.appletApiManager.callInAppletProcess(appId, this, params, null)
}
