package com.syvonix.lib.applet.page.widgets.map

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore

/**
 * The layer for native map components. The app ships no map engine, so each map event is
 * answered as failed.
 */
@SuppressLint("ViewConstructor")
class MapLayout(activity: FinAppHomeActivity, private val pageCore: PageCore) : FrameLayout(activity) {

    fun handleEvent(event: String, params: String?, callbackIds: String?) {
        pageCore.invokeCallbackHandler(callbackIds, apiFail(event, "map not supported").toString())
    }
}
