/*
 * Gives applets UDP sockets keyed by the socketId they pass. bindUDPSocket opens a DatagramSocket
 * on the requested port, stores it in the map and starts a daemon thread that reads datagrams
 * until the socket closes. sendUDPSocket and closeUDPSocket look the socket up in that map, so
 * createUDPSocket, which only echoes the id, leaves nothing to send on until bind has run. Send
 * results and received datagrams are posted through HANDLER, and onDestroy closes every stored
 * socket, which ends the reader threads.
 */
package app.applet.sdk.core.api.net

import app.api.core.AppEnvironment
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * UDP sockets: createUDPSocket, then bind (answers the port), send and close by socketId; received
 * datagrams reach the service as onUDPSocketMessage.
 */
class SocketApi(private val activity: FinAppHomeActivity, env: AppEnvironment) : BaseApi(activity) {

    /**
     * Holds a socket from bind until close or onDestroy; an id missing here makes send and close
     * answer "socket not bound".
     */
    private val sockets = ConcurrentHashMap<String, DatagramSocket>()

    override fun apis(): Array<String> = arrayOf("createUDPSocket", "bindUDPSocket", "sendUDPSocket", "closeUDPSocket")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val id = param.optString("socketId")
        when (event) {
            "createUDPSocket" -> return callback.onSuccess(JSONObject().put("socketId", id))
            "bindUDPSocket" -> {
                val socket = try {
                    // Port 0, also used when the param is absent, lets the system pick a free
                    // port.
                    DatagramSocket(param.optInt("port", 0))
                } catch (e: Exception) {
                    return fail(callback, e.message ?: "bind fail")
                }
                // Binding an id a second time replaces its socket and closes the old one, whose
                // reader thread then leaves its loop.
                sockets.put(id, socket)?.close()
                thread(isDaemon = true) { receive(id, socket) }
                // The answer carries the port actually bound, so a request for port 0 returns the
                // chosen one, for example 52341.
                return callback.onSuccess(JSONObject().put("port", socket.localPort))
            }
        }
        val socket = sockets[id] ?: return fail(callback, "socket not bound")
        if (event == "closeUDPSocket") {
            sockets.remove(id)
            socket.close()
            return callback.onSuccess(null)
        }
        // Kotlin's toByteArray encodes the message as UTF-8.
        val bytes = param.optString("message").toByteArray()
        // The name lookup and the send run on a new thread, so they don't block invoke.
        thread {
            try {
                socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(param.optString("address")), param.optInt("port")))
                HANDLER.post { callback.onSuccess(null) }
            } catch (e: Exception) {
                HANDLER.post { fail(callback, e.message ?: "send fail") }
            }
        }
    }

    private fun receive(id: String, socket: DatagramSocket) {
        // 65507 bytes is the largest UDP payload over IPv4, so no datagram is cut short. The
        // buffer is reused for every packet because each message is copied into a String before
        // the next receive.
        val buffer = ByteArray(65507)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                // receive blocks; closing the socket from close or onDestroy makes it throw, and
                // the return ends the thread.
                socket.receive(packet)
            } catch (e: Exception) {
                return
            }
            // Only packet.length bytes are decoded, so a short datagram carries no leftovers from
            // a longer one before it.
            val data = JSONObject().put("socketId", id).put("message", String(packet.data, 0, packet.length))
                .put("remoteInfo", JSONObject().put("address", packet.address.hostAddress).put("port", packet.port))
            HANDLER.post { activity.subscribeHandler("onUDPSocketMessage", data.toString(), 0, null) }
        }
    }

    override fun onDestroy() {
        sockets.values.forEach { it.close() }
        sockets.clear()
    }
}
