/*
 * Sends buffering progress to the page as an onVideoProgress event. The event carries the player
 * id and the buffered value, passed through unchanged.
 */
package app.video.events

import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class ProgressEventSender(val pageCore: PageCore) : IPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(player: IPlayer, buffered: Int) {
        val extraData = JSONObject()
            .put("eventName", "onVideoProgress")
            .put("videoPlayerId", player.playerId)
            .put("buffered", buffered)
        pageCore.subscribeHandler("custom_event_onVideoEvent", extraData.toString())
    }
}
