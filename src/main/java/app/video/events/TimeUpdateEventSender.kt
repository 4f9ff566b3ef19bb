/*
 * Forwards playback time updates to the page as onVideoTimeUpdate events.
 */
package app.video.events

import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class TimeUpdateEventSender(val pageCore: PageCore) : IPlayer.OnTimeUpdateListener {
    override fun onTimeUpdate(player: IPlayer, currentTime: Int, duration: Int) {
        JSONObject()
            .put("eventName", "onVideoTimeUpdate")
            .put("duration", duration / 1000f)
            .put("currentTime", currentTime / 1000f)
            .put("videoPlayerId", player.playerId)
            .toString()
            .apply {
                pageCore.subscribeHandler("custom_event_onVideoEvent", this)
            }
    }
}
