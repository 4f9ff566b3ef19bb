/*
 * Translates numeric player state changes into named video events for the page.
 */
package app.video.events

import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class StateEventSender(val pageCore: PageCore) : IPlayer.OnStateChangeListener {

    override fun onStateChanged(player: IPlayer, state: Int) {
        // Both 5 and 6 map to onVideoPause. Any unlisted state yields null and sends nothing.
        val extraData = when (state) {
            2 -> JSONObject().put("eventName", "onVideoPreloadedMetaData")
            5 -> JSONObject().put("eventName", "onVideoPause")
            3 -> JSONObject()
                .put("eventName", "onVideoLoadedMetaData")
                .put("width", player.videoWidth)
                .put("height", player.videoHeight)
                .put("duration", player.duration / 1000f)
            4 -> JSONObject().put("eventName", "onVideoPlay")
            7 -> JSONObject().put("eventName", "onVideoEnded")
            6 -> JSONObject().put("eventName", "onVideoPause")
            else -> null
        }

        extraData?.apply {
            // The player id is added after the branch, so every mapped event carries it.
            put("videoPlayerId", player.playerId)
            pageCore.subscribeHandler("custom_event_onVideoEvent", this.toString())
        }
    }
}
