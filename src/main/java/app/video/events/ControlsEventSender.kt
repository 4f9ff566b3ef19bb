/*
 * Forwards show or hide changes of the video controls to the page as an onVideoControlsToggle
 * event. The event carries the player id and the new visibility, serialized as JSON on the shared
 * video event channel.
 */
package app.video.events

import com.syvonix.lib.applet.media.video.VideoController
import com.syvonix.lib.applet.media.video.player.PlayerWrapper
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

class ControlsEventSender(val pageCore: PageCore): VideoController.OnControlsToggleListener {
    override fun onControlsToggle(player: PlayerWrapper, show: Boolean) {
        val data = JSONObject()
            .put("eventName", "onVideoControlsToggle")
            .put("videoPlayerId", player.getPlayerId())
            .put("show", show)
        pageCore.subscribeHandler("custom_event_onVideoEvent", data.toString())
    }
}
