package com.syvonix.lib.applet.page.components.map.embedded

import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.AbstractEmbeddedWidgetClient
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 * A map drawn in the page's layer (X5 same-layer rendering). The app ships no map engine, so its
 * surface shows the map's background only.
 */
class MapClient(embeddedManager: EmbeddedManager, pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    AbstractEmbeddedWidgetClient(embeddedManager, pageCore, params, widget) {
    override fun drawContent(canvas: Canvas) = canvas.drawColor(Color.LTGRAY)

    override fun handleTouchEvent(event: MotionEvent): Boolean = false
}

/**
 * A map's controls drawn over it in the page's layer.
 */
class MapControllerClient(embeddedManager: EmbeddedManager, pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget) :
    AbstractEmbeddedWidgetClient(embeddedManager, pageCore, params, widget) {
    override fun drawContent(canvas: Canvas) = canvas.drawColor(Color.TRANSPARENT)

    override fun handleTouchEvent(event: MotionEvent): Boolean = false
}
