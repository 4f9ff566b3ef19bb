/*
 * Decodes requests on the main looper into Events, runs the registered IApi named by each, and
 * returns its outcome through the sender's replyTo Messenger. A call stays in pending from invoke
 * until its Reply sends a result, which is how activity results reach APIs still waiting. Payloads
 * too big for one message travel as numbered byte segments in both directions.
 */
package com.syvonix.lib.applet.remote

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import app.ext.util.SegmentUtils
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Main-process end of the applets' extension-API Messenger: runs the host's registered APIs for
 * calls the applet process sends (16 whole event, 17 segment, 18 activity result) and answers
 * 16 ok / 17 fail / 18 cancel / 19 start activity / 20 start for result / 21 reply segment.
 */
open class ExtensionApiService : Service() {

    protected open fun registeredApis(): Map<String, IApi> = FinAppClient.extensionApiManager.getRegisteredApis()

    private val pending = ConcurrentHashMap<String, Pair<IApi, Reply>>()
    /**
     * Partial payloads by event id, used only from the main-looper handler.
     */
    private val segments = HashMap<String, Array<ByteArray?>>()

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Bundles from another process need the app's class loader to unparcel the custom
            // Event.
            val data = msg.data.apply { classLoader = Event::class.java.classLoader }
            when (msg.what) {
                16 -> data.getParcelable<Event>("event")?.let { invoke(it, msg.replyTo) }
                17 -> {
                    val id = data.getString("eventId") ?: return
                    // The first segment sizes the array, each fills its index, and only a full set
                    // is merged: with size 3, indexes 0 and 2 wait until 1 arrives. The merged
                    // bytes are parsed as Event JSON.
                    val parts = segments.getOrPut(id) { arrayOfNulls(data.getInt("size")) }
                    parts[data.getInt("index")] = data.getByteArray("segmentation")
                    val whole = if (parts.all { it != null }) SegmentUtils.merge(parts) else return
                    segments.remove(id)
                    invoke(gSon.fromJson(String(whole!!), Event::class.java), msg.replyTo)
                }
                // The result is not matched to one call; every API still pending gets it with its
                // own Reply.
                18 -> pending.values.forEach { (api, reply) ->
                    api.onActivityResult(data.getInt("requestCode"), data.getInt("resultCode"), data.getParcelable("intent"), reply)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = Messenger(handler).binder

    private fun invoke(event: Event, replyTo: Messenger?) {
        val reply = Reply(event, replyTo)
        // An unknown name is answered as failed and never enters pending.
        val api = registeredApis()[event.name] ?: return reply.onFail(apiFail(event.name, "api not found"))
        // Stored before invoking, so a reply sent synchronously inside invoke removes it instead
        // of leaving it behind.
        pending[event.id] = api to reply
        if (api is AppletApi) api.invoke(event.appId, event.name, event.param, reply) else api.invoke(event.name, event.param, reply)
    }

    private inner class Reply(private val event: Event, private val replyTo: Messenger?) : ICallback {

        private fun send(what: Int, result: JSONObject?) {
            pending.remove(event.id)
            val bytes = (result ?: JSONObject()).toString().toByteArray()
            // Size is measured on "{}" for a null result; a small result goes as one message under
            // "result".
            if (bytes.size <= SEGMENT_SIZE) return post(what) { putString("result", result?.toString()) }
            val parts = SegmentUtils.split(bytes, SEGMENT_SIZE)
            parts.forEachIndexed { i, part ->
                post(21) { putInt("status", what); putInt("size", parts.size); putInt("index", i); putByteArray("segmentation", part) }
            }
        }

        private fun post(what: Int, fill: Bundle.() -> Unit) {
            val msg = Message.obtain(null, what)
            // eventId goes in before fill, so every reply, activity starts included, names its
            // call.
            msg.data = Bundle().apply { putString("eventId", event.id); fill() }
            try {
                replyTo?.send(msg)
            } catch (e: RemoteException) {
                FLog.e(TAG, "reply to ${event.name} lost", e)
            }
        }

        override fun onSuccess(result: JSONObject?) = send(16, result)
        override fun onFail() = send(17, null)
        override fun onFail(result: JSONObject?) = send(17, result)
        override fun onCancel() = send(18, null)
        override fun onCancel(result: JSONObject?) = send(18, result)
        override fun getEvent(): Event = event
        /**
         * Starting an activity leaves the call pending, so a later 18 result reaches its API.
         */
        override fun startActivity(intent: Intent?) = post(19) { putParcelable("intent", intent) }
        override fun startActivityForResult(intent: Intent?, requestCode: Int) =
            post(20) { putParcelable("intent", intent); putInt("requestCode", requestCode) }
    }

    companion object {
        private const val TAG = "ExtensionApiService"
        private const val SEGMENT_SIZE = 209715
    }
}
