/*
 * Reports player errors to the page as an onVideoError JSON event.
 */
package app.video.events

import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class ErrorEventSender(val pageCore: PageCore) : IPlayer.OnErrorListener {
    /**
     * Only errMsg is sent, not the codes. A null errMsg leaves the key out, because JSONObject.put
     * with null removes the mapping.
     */
    override fun onError(player: IPlayer, errorCode: Int, detailCode: Int, errMsg: String?) {
        JSONObject()
            .put("eventName", "onVideoError")
            .put("videoPlayerId", player.playerId)
            .put("errMsg", errMsg)
            .toString()
            .apply {
                pageCore.subscribeHandler("custom_event_onVideoEvent", this)
            }
    }
}
