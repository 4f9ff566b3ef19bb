/*
 * Serves the applet API "getUserProfile". After the user grants scope.userInfo, it creates the
 * configured IUserProfileHandler and relays its result to the applet's callback. When a particular
 * plugin class can be loaded, it also registers a broadcast receiver. A matching broadcast brings
 * the applet's task forward and answers the pending callback from the intent extras. The pending
 * callback and id are shared state: requestUserProfile sets them and the receiver consumes them
 * once. onDestroy unregisters the receiver.
 */
package com.syvonix.lib.applet.modules.userprofile

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.growingio.android.sdk.autoburry.VdsAgent
import org.json.JSONObject

class UserProfileApi(context: Context, private val finAppContext: FinAppContext) : BaseApi(context) {

    override fun apis(): Array<String> {
        return arrayOf(
            "getUserProfile",
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when(event) {
            "getUserProfile" -> requestUserProfile(event, param, callback)
        }
    }

    /**
     * The pending request the receiver answers; it is cleared after a broadcast is handled, so
     * each request is answered by the receiver at most once.
     */
    private var callback: ICallback? = null
    private var callbackId: String? = null

    /**
     * Registered at most once per instance and kept until onDestroy.
     */
    private var receiver: BroadcastReceiver? = null

    private fun registerResultReceiver() {
        if (receiver != null) {
            return
        }
        // Without this plugin class nothing is registered and receiver stays null, so the lookup
        // is repeated on the next request.
        try {
            Class.forName("com.syvonix.mop.wechat.apis.WeChatPlugin")
        } catch (e: Exception) {
            return
        }

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(mContext: Context, intent: Intent) {
                VdsAgent.onBroadcastReceiver(this, mContext, intent)
                // Broadcasts that arrive with nothing pending are ignored.
                val callback = callback ?: return
                val callbackId = callbackId ?: return
                // In the applet process, the context must be the home activity, or the broadcast
                // is dropped with the pending state kept. Otherwise the applet's task is raised
                // through the manager by appId.
                if (FinAppClient.isFinAppProcess(this@UserProfileApi.context.applicationContext)) {
                    (this@UserProfileApi.context as? FinAppHomeActivity)?.moveTaskToFront() ?: return
                } else {
                    val appId = finAppContext.appId ?: return
                    FinAppClient.appletApiManager.moveTaskToFront(appId)
                }
                handleResult(callbackId, callback, intent)
                this@UserProfileApi.callback = null
                this@UserProfileApi.callbackId = null
            }
        }
        val filter = IntentFilter("com.syvonix.mop.wechat")
        // The receiver is not exported (before Android 13 through a permission only this app
        // holds), so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (this.context as? Activity)?.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            (this.context as? Activity)?.let { ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
        this.receiver = receiver
    }

    private fun handleResult(callbackId: String, callback: ICallback, intent: Intent) {
        // The defaults mark absent extras. A missing errCode reads as -2, which is not 0, so it
        // fails.
        val type = intent.getIntExtra("type", -1)
        val errCode = intent.getIntExtra("errCode", -2)
        if (errCode != 0) {
            callback.onFail(apiFail(callbackId))
            return
        }
        when (type) {
            // No other type calls the callback.
            19 -> {
                val result = intent.getStringExtra("extraData")
                if (result == null || result.isEmpty()) {
                    callback.onFail(apiFail(callbackId))
                } else {
                    // Any extraData containing ":fail" is returned as the failure payload rather
                    // than as a success.
                    if (result.contains(":fail")) {
                        callback.onFail(JSONObject(result))
                    } else {
                        callback.onSuccess(JSONObject(result))
                    }
                }
            }
        }
    }

    private fun requestUserProfile(event: String, jsonParams: JSONObject, callback: ICallback) {
        val context = context
        val authManager = AppletScopeManager(context, finAppContext.appId ?: "")

        val request = ScopeRequest()
        request.addScope("scope.userInfo")
        request.isAlwaysRequest = true

        authManager.requestScope(request) { isAgree ->
            authManager.authResultCallback("scope.userInfo", isAgree)
            if (isAgree) {
                val profileHandler = IUserProfileHandler.getInstance(finAppContext.finAppConfig.getUserProfileHandlerClass)
                if (profileHandler != null) {
                    // Receiver and pending state are in place before the handler is called, so a
                    // broadcast it triggers finds them.
                    registerResultReceiver()
                    // The event name serves as the callback id.
                    this.callbackId = event
                    this.callback = callback
                    profileHandler.getUserProfileWithAppletInfo(
                        context,
                        finAppContext.finAppInfo,
                        object : IUserProfileHandler.UserProfileCallback {
                            override fun onSuccess(result: JSONObject?) {
                                // A null result is treated as a failure.
                                if (null == result) callback.onFail(apiFail(event))
                                else callback.onSuccess(result)
                            }

                            override fun onError(msg: String?) {
                                // An empty message gives the generic failure; otherwise the
                                // message is passed on.
                                if (msg.isNullOrEmpty()) {
                                    callback.onFail(apiFail(event))
                                } else {
                                    callback.onFail(apiFail(event, msg))
                                }
                            }

                        })
                } else {
                    // No handler is configured or it could not be created, so the API is reported
                    // as unimplemented.
                    apiUnimplemented(callback, event)
                }
            } else {
                authDeny(callback, event)
            }
        }
    }

    override fun onDestroy() {
        val receiver = this.receiver
        // Unregisters only if registration was attempted, before the base cleanup runs.
        if (receiver != null) {
            (this.context as? Activity)?.unregisterReceiver(receiver)
        }
        super.onDestroy()
    }
}
