/*
 * Holds a page's live player views by native view id. show asks LivePlayerManager for a live
 * player, adds its view when one comes back and answers the page; remove answers, then destroys
 * and removes the view. update and operate only check that the id is known. Every answer is ok
 * exactly when the id is in livePlayerViews.
 */
package com.syvonix.lib.applet.media.video.live

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import app.live.manager.LivePlayerManager
import org.json.JSONObject

/**
 * A page's live players, by their native view id. A live player is made by the host's live player
 * plug-in (LivePlayerManager, "live-player" in the container's native view classes); this host
 * registers none, so a live player the page asks for is answered as failed.
 */
class LivePlayerContainer(context: Context) : FrameLayout(context) {

    private lateinit var pageCore: PageCore
    /**
     * Views by nativeViewId; presence here is what makes every answer succeed.
     */
    val livePlayerViews = HashMap<String, View>()

    /**
     * Only the page is kept; appConfig is not stored.
     */
    fun setup(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    private fun answer(event: String, params: String?, callbackIds: String?) {
        // A missing nativeViewId reads as "" and counts as known only if a view was stored under
        // "".
        val known = livePlayerViews.containsKey(JSONObject(params ?: "{}").optString("nativeViewId"))
        pageCore.invokeCallbackHandler(callbackIds, if (known) apiOkString(event) else apiFailString(event))
    }

    fun show(params: String?, callbackIds: String?) {
        val viewParams = gSon.fromJson(params ?: "{}", ShowNativeViewParams::class.java)
        // A null result from the manager adds no view, so the answer below is a failure.
        LivePlayerManager.createLivePlayer(context, viewParams.nativeViewId)?.let {
            val view = it.onCreateLivePlayer(context, viewParams)
            livePlayerViews[viewParams.nativeViewId] = view
            addView(view)
        }
        answer("showLivePlayer", params, callbackIds)
    }

    /**
     * Nothing is changed; the answer only says whether the id is known.
     */
    fun update(params: String?, callbackIds: String?) = answer("updateLivePlayer", params, callbackIds)

    fun remove(params: String?, callbackIds: String?) {
        // The answer comes before removal, so it reports whether the view existed.
        answer("removeLivePlayer", params, callbackIds)
        val id = JSONObject(params ?: "{}").optString("nativeViewId")
        livePlayerViews.remove(id)?.let {
            LivePlayerManager.destroyLivePlayer(context, id, it)
            removeView(it)
        }
    }

    fun operate(params: String, callback: ICallback) {
        // params is parsed as given, with no "{}" fallback as in the other methods.
        if (livePlayerViews.containsKey(JSONObject(params).optString("nativeViewId"))) callback.onSuccess(JSONObject()) else callback.onFail()
    }

    /**
     * Page pause and resume do nothing for live players.
     */
    fun pause() {}

    fun resume() {}
}
