package com.syvonix.lib.applet.api.payment

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

/**
 * requestPayment: this host has no payment service for applets (games pay through the game SDK's
 * own API), so the call answers that it is not implemented.
 */
class PaymentApi(activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("requestPayment")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) = apiUnimplemented(callback, event)
}
