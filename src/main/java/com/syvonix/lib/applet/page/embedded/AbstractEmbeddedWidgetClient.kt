/*
 * Base class for X5 embedded widget clients. It keeps the Surface handed over by the widget
 * lifecycle callbacks and lets subclasses paint it through drawContent, driven by drawClient. It
 * also turns raw touch events into density-scaled copies that are handled later on the main
 * thread. onSurfaceCreated must run before an argument-less drawClient can paint anything, and
 * onSurfaceDestroyed clears the stored surface so later draws do nothing. The other callbacks only
 * log, except onDestroy, which drops queued work.
 */
package com.syvonix.lib.applet.page.embedded

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.display.density
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

abstract class AbstractEmbeddedWidgetClient(
    val embeddedManager: EmbeddedManager,
    val pageCore: PageCore,
    val params: Map<String, String>,
    widget: IEmbeddedWidget
) : IEmbeddedWidgetClient {

    /**
     * Set by onSurfaceCreated and cleared by onSurfaceDestroyed; drawClient falls back to it when
     * no surface is passed.
     */
    private var surface: Surface? = null

    val activity = pageCore.activity

    /**
     * Resolved on first touch event, not at construction.
     */
    private val densityLazy = lazy {
        activity.density()
    }
    /**
     * Held as a Lazy object rather than through a delegate so onDestroy can test isInitialized and
     * avoid creating a Handler only to clear it.
     */
    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }

    val density: Float get() = densityLazy.value

    val handler: Handler get() = handlerLazy.value

    /**
     * Paints one frame. An explicit surface wins over the stored one, and a missing or invalid
     * surface returns without drawing. An exception from lockCanvas is printed and the frame is
     * skipped, so drawContent never sees a null canvas.
     */
    fun drawClient(surface: Surface? = null) {
        val drawSurface = surface ?: this.surface ?: return
        if (!drawSurface.isValid) return
        val canvas = try {
            drawSurface.lockCanvas(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (canvas != null) {
            drawContent(canvas)
            val surface = drawSurface
            // Checked again because the surface can become invalid while drawContent runs, in
            // which case the locked canvas is not posted.
            if (surface.isValid) {
                try {
                    surface.unlockCanvasAndPost(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    abstract fun drawContent(canvas: Canvas)

    override fun onActive() {
        FLog.d("AbsEmbeddedWidgetClient", "onActive(${hashCode()})")
    }

    override fun onDeactive() {
        FLog.d("AbsEmbeddedWidgetClient", "onDeactive(${hashCode()})")
    }

    override fun onDestroy() {
        FLog.d("AbsEmbeddedWidgetClient", "onDestroy(${hashCode()})")
        // Drops touch dispatches still queued by onTouchEvent, so handleTouchEvent is not called
        // after destruction.
        if (handlerLazy.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onRectChanged(rect: Rect?) {
        FLog.d("AbsEmbeddedWidgetClient", "onRectChanged(${hashCode()}) rect: $rect")
    }

    override fun onRequestRedraw() {
        FLog.d("AbsEmbeddedWidgetClient", "onRequestRedraw(${hashCode()})")
    }

    override fun onSurfaceCreated(surface: Surface?) {
        FLog.d("AbsEmbeddedWidgetClient", "onSurfaceCreated(${hashCode()}) surface: $surface")
        this.surface = surface
    }

    override fun onSurfaceDestroyed(surface: Surface?) {
        FLog.d("AbsEmbeddedWidgetClient", "onSurfaceDestroyed(${hashCode()}) surface: $surface")
        this.surface = null
    }

    abstract fun handleTouchEvent(event: MotionEvent): Boolean

    /**
     * Returns true for every non-null event even though handleTouchEvent runs later and its result
     * is ignored. Example: with density 3, a touch at (300, 600) reaches handleTouchEvent as (100,
     * 200).
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Scale the coordinates down by the screen density and dispatch on the main thread
            val density = this.density
            val x = event.x / density
            val y = event.y / density
            // A new event is obtained because the caller's event may be recycled before the posted
            // block runs.
            val motionEvent = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                x,
                y,
                event.pressure,
                event.size,
                event.metaState,
                event.xPrecision,
                event.yPrecision,
                event.deviceId,
                event.edgeFlags
            )
            handler.post { handleTouchEvent(motionEvent) }
            return true
        }
        return false
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        FLog.d("AbsEmbeddedWidgetClient", "onVisibilityChanged(${hashCode()}) isVisible: $isVisible")
    }

}
