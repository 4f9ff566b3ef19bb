/*
 * Notifies the page once a seek finishes with an onVideoSeeked event.
 */
package app.video.events

import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class SeekedEventSender(val pageCore: PageCore): IPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(player: IPlayer) {
        JSONObject()
            .put("eventName", "onVideoSeeked")
            .put("videoPlayerId", player.playerId)
            .put("position", player.currentPosition / 1000)
            .toString()
            .apply {
                pageCore.subscribeHandler("custom_event_onVideoEvent", this)
            }
    }
}
