package embedded.video.clients

import com.syvonix.lib.applet.page.embedded.AbstractEmbeddedWidgetClient
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.syvonix.lib.applet.page.embedded2.VideoPlayerEmbeddedClient
import com.syvonix.lib.applet.page.PageCore
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 * The same-layer clients of one video: its player and the controllers drawn over it.
 */
class VideoClientsHolder {
    val players = mutableListOf<VideoPlayerEmbeddedClient>()
    val controllers = mutableListOf<VideoControllerEmbeddedClient>()

    fun addPlayer(player: VideoPlayerEmbeddedClient) {
        players += player
    }

    fun addController(controller: VideoControllerEmbeddedClient) {
        controllers += controller
    }
}

/**
 * A video's controls drawn in the page's layer (X5 same-layer rendering): a clear surface over
 * the player.
 */
class VideoControllerEmbeddedClient(
    embeddedManager: EmbeddedManager,
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget,
    val holder: VideoClientsHolder
) : AbstractEmbeddedWidgetClient(embeddedManager, pageCore, params, widget) {
    override fun drawContent(canvas: Canvas) = canvas.drawColor(Color.TRANSPARENT)

    override fun handleTouchEvent(event: MotionEvent): Boolean = false
}
