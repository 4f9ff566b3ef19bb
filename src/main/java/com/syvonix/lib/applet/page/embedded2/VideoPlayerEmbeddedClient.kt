package com.syvonix.lib.applet.page.embedded2

import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import embedded.video.clients.VideoClientsHolder
import embedded.widget.EmbeddedWidgetStub

/**
 * A video drawn in the page's layer (X5 same-layer rendering): the surface the core gives it is
 * the page's video player's, whose id the page names.
 */
class VideoPlayerEmbeddedClient(
    val pageCore: PageCore,
    val params: Map<String, String>,
    val widget: IEmbeddedWidget,
    val holder: VideoClientsHolder
) : EmbeddedWidgetStub() {

    var surface: Surface? = null
        private set

    override fun onSurfaceCreated(surface: Surface?) {
        this.surface = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        this.surface = null
    }
}
