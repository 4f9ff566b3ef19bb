package com.syvonix.lib.applet.page.widgets.webrtc

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore

/**
 * The layer for WebRTC audio and video components. The app ships no WebRTC engine, so each event
 * is answered as failed.
 */
@SuppressLint("ViewConstructor")
class WebRtcLayout(activity: FinAppHomeActivity, private val pageCore: PageCore) : FrameLayout(activity) {

    fun handleEvent(event: String, params: String?, callbackIds: String?) {
        pageCore.invokeCallbackHandler(callbackIds, apiFail(event, "webrtc not supported").toString())
    }
}
