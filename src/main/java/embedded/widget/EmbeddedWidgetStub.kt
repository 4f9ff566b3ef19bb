/*
 * Provides no-op embedded-widget client callbacks so subclasses override only the ones they need;
 * the class is open for that reason. onTouchEvent returns false, so touches are never consumed
 * unless a subclass overrides it.
 */
package embedded.widget

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Surface

import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient

open class EmbeddedWidgetStub : IEmbeddedWidgetClient {
    override fun onActive() {}

    override fun onDeactive() {}

    override fun onRequestRedraw() {}

    override fun onDestroy() {}

    override fun onRectChanged(rect: Rect?) {}

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onSurfaceCreated(surface: Surface?) {}

    override fun onSurfaceDestroyed(surface: Surface?) {}

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return false
    }
}
