/*
 * Connects an embedded widget's drawing surface to the live-player view that the page has already
 * created for the same native view id. Construction parses the "data" param, marks it same-layer,
 * and on the UI thread sends a "showLivePlayer" event to the page web view before looking up the
 * renderer by nativeViewId. The surface callbacks store the surface and then, on the UI thread,
 * pass it to the renderer or release it. applySurface acts only when both the renderer and the
 * surface are known, so whichever of the lookup or onSurfaceCreated finishes second attaches the
 * surface.
 */
package com.syvonix.lib.applet.page.embedded2

import android.graphics.Rect
import android.view.Surface
import android.view.View
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import embedded.widget.EmbeddedWidgetStub

class LivePlayerClient(
    val pageCore: PageCore,
    private val params: Map<String, String>,
    widget: IEmbeddedWidget
) : EmbeddedWidgetStub() {

    /**
     * Lazy, so pageCore's container is first read inside the UI-thread block of initLivePlayer.
     */
    private val livePlayerContainer by lazy {
        this.pageCore.livePlayerContainer
    }

    /**
     * Stays null when "data" is missing, blank or unparsable; then no event is sent and no
     * renderer is looked up.
     */
    private var viewParams: ShowNativeViewParams? = null

    private var rendererView: IRendererView? = null

    /**
     * Set only by onSurfaceCreated and never cleared, so applySurface(true) releases this stored
     * surface, not the callback argument.
     */
    private var surface: Surface? = null

    init {
        initLivePlayer()
    }

    // Hands the current surface to the renderer, or releases it when isDest is true.
    private fun applySurface(isDest: Boolean) {
        rendererView?.let { renderer ->
            surface?.run {
                if (isDest) {
                    renderer.destroySurface(this)
                } else {
                    renderer.setSurface(this)
                }
            }
        }
    }

    private fun initLivePlayer() {
        FLog.d(TAG, "initLivePlayer   params=$params ")
        val data = params["data"]
        // Without data the client stays inert; surface callbacks only record the surface.
        if (data.isNullOrBlank()) {
            return
        }
        viewParams =
            try {
                gSon.fromJson(data, ShowNativeViewParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        viewParams?.run {
            // Set before serialization, so the JSON sent with the event carries sameLayer = true.
            sameLayer = true
        }

        pageCore.activity.runOnUiThread {
            pageCore.sendEvent(
                pageCore.pageWebView,
                "showLivePlayer",
                gSon.toJson(viewParams),
                null
            )
            viewParams?.run {
                // No entry for nativeViewId gives null, which fails the IRendererView check and
                // takes the error branch.
                val rendererView = livePlayerContainer.livePlayerViews[nativeViewId] as View?
                if (rendererView is IRendererView) {
                    this@LivePlayerClient.rendererView = rendererView
                    // Attaches the surface if onSurfaceCreated already stored one; otherwise the
                    // later onSurfaceCreated does it.
                    applySurface(false)
                } else {
                    FLog.e(TAG, "live-player  view no implement IRendererView .")
                }
            }
        }
    }

    override fun onRectChanged(rect: Rect?) {
        super.onRectChanged(rect)
        FLog.d(TAG, "onRectChanged  rectWidth=${rect?.width()} ;rectHeight=${rect?.height()}")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        FLog.d(TAG, "onSurfaceCreated  surface=$surface")
        if (surface == null) {
            return
        }

        // Stored before posting, so both the posted block and a pending renderer lookup see it.
        this.surface = surface
        pageCore.activity.runOnUiThread {
            applySurface(false)
        }
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        super.onSurfaceDestroyed(surface)
        FLog.d(TAG, "onSurfaceDestroyed")
        if (surface == null) {
            return
        }

        // No-op when no renderer was found or no surface was ever stored.
        pageCore.activity.runOnUiThread {
            applySurface(true)
        }
    }

    companion object{
        private const val TAG = "LivePlayerEmbeddedClient"
    }
}
