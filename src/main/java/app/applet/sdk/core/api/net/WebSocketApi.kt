/*
 * Gives applets web socket tasks keyed by socketTaskId. connectSocket checks the url against the
 * page container's socket rules and opens the socket through the app's OkHttp client with any
 * given headers. It stores the socket and answers with the id at once, before the connection
 * opens. sendSocketMessage and closeSocket look the task up in the map. The listener removes it on
 * failure or close and reports open, message, error and close through state. onDestroy cancels
 * every task still stored.
 */
package app.applet.sdk.core.api.net

import app.api.core.AppEnvironment
import app.context.AppEnvContext
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * connectSocket opens a web socket task by id; sendSocketMessage and closeSocket act on it. Its
 * open, message, error and close reach the service as onSocketTaskStateChange.
 */
class WebSocketApi(private val activity: FinAppHomeActivity, private val env: AppEnvironment) : BaseApi(activity) {

    private val sockets = ConcurrentHashMap<String, WebSocket>()

    override fun apis(): Array<String> = arrayOf("connectSocket", "sendSocketMessage", "closeSocket")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val id = param.optString("socketTaskId")
        // Every event but connectSocket needs a stored task; a task removed after failure or close
        // answers "socket task not found".
        if (event != "connectSocket") {
            val socket = sockets[id] ?: return fail(callback, "socket task not found")
            // OkHttp's send and close return false once the socket is closing or closed, or for
            // send when its outgoing queue is full; that becomes "socket is closed".
            val done = if (event == "sendSocketMessage") socket.send(param.optString("data"))
            else socket.close(param.optInt("code", 1000), param.optString("reason"))
            return if (done) callback.onSuccess(null) else fail(callback, "socket is closed")
        }
        val url = param.optString("url")
        // Without a page container the call fails with no message.
        val check = (env.appContext as AppEnvContext).pageContainer?.checkSocketUrl(url) ?: return callback.onFail()
        if (!check.isLegal()) return illegalDomain(callback, event, check)
        val request = Request.Builder().url(url)
        param.optJSONObject("header")?.let { h -> h.keys().forEach { request.header(it, h.optString(it)) } }
        // Listener callbacks come on OkHttp's threads; state hands them on through HANDLER.
        sockets[id] = env.appContext.okHttpUtil.client().newWebSocket(request.build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = state(id, "open", null)

            override fun onMessage(webSocket: WebSocket, text: String) = state(id, "message", JSONObject().put("data", text))

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Removing the task first makes later send or close calls for this id fail with
                // "socket task not found".
                sockets.remove(id)
                state(id, "error", JSONObject().put("errMsg", t.message))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(id)
                state(id, "close", JSONObject().put("code", code).put("reason", reason))
            }
        })
        callback.onSuccess(JSONObject().put("socketTaskId", id))
    }

    private fun state(id: String, state: String, data: JSONObject?) {
        // The listener's data gets the id and state added, for example a normal close gives
        // {"code":1000,"reason":"","socketTaskId":"t1","state":"close"}.
        val params = (data ?: JSONObject()).put("socketTaskId", id).put("state", state)
        HANDLER.post { activity.subscribeHandler("onSocketTaskStateChange", params.toString(), 0, null) }
    }

    override fun onDestroy() {
        // cancel drops each connection at once, without a close handshake.
        sockets.values.forEach { it.cancel() }
        sockets.clear()
    }
}
