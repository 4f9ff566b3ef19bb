/*
 * Raises an onVideoWaiting event to the page when the player reports that buffering started.
 */
package app.video.events

import android.media.MediaPlayer
import app.video.player.IPlayer
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class WaitingEventSender(val pageCore: PageCore) : IPlayer.OnInfoListener {
    override fun onInfo(player: IPlayer, what: Int, extra: Int) {
        // Any other info code, including buffering end, yields null and sends nothing. The extra
        // value is unused.
        val extraData = when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> JSONObject().put("eventName", "onVideoWaiting")
            else -> null
        }
        extraData?.apply {
            put("videoPlayerId", player.playerId)
            pageCore.subscribeHandler("custom_event_onVideoEvent", this.toString())
        }
    }
}
