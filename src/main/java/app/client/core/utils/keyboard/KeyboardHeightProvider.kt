/*
 * Between start and close, each global layout of the window's decor view reports the keyboard
 * height and the current orientation to the observer, if one is set.
 */
package app.client.core.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Measures the soft keyboard from what the window leaves visible, after start() until close(). */
class KeyboardHeightProvider(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var observer: KeyboardHeightObserver? = null
    private val root get() = activity.window.decorView

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    fun start() {
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun close() {
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // Height is what the visible frame leaves below it. A 2400 px root with the frame ending
        // at 1500 gives 900, and no keyboard gives 0; maxOf keeps the result from going negative.
        val height = maxOf(0, root.rootView.height - visible.bottom)
        observer?.onKeyboardHeightChanged(height, activity.resources.configuration.orientation)
    }
}
