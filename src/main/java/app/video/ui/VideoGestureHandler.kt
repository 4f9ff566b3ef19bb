/*
 * Turns raw touch events on a view into three drag gestures and a tap detector, and each of them
 * calls methods of a VideoPlayer. On ACTION_DOWN every enabled gesture records the down point and
 * decides whether that point lies in its screen zone. On later moves, the first gesture in
 * gestureHandlers that accepts the drag becomes activeListener and alone receives moves until
 * ACTION_UP or ACTION_CANCEL releases it. An ACTION_UP with no active gesture goes to the tap
 * detector, which tells single taps from double taps with a main-thread timeout. onTouchEvent
 * returns true only for moves that a gesture owns.
 */
package app.video.ui

import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.video.control.VideoPlayer
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.utils.MainThreadHandler
import kotlin.math.abs

internal class VideoGestureHandler(
    val view: View,
    val listener: VideoPlayer
) : PageWebView.TouchHandler {

    /**
     * While false, onTouchEvent returns false at once, so no gesture or tap state is updated.
     */
    var enabled: Boolean = false
    /**
     * Only gates the double-tap call to listener.stop.
     */
    var interactive: Boolean = false
    /**
     * Serves as the margin that trims drag zones and as the minimum horizontal travel for the seek
     * gesture.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

    /**
     * Horizontal drag gesture whose zone is the view's width minus a touchSlop strip on each side.
     */
    private val seekGesture = object : ViewTouchTracker(view) {
        private var inDragZone = false
        private var lastDragX = 0f
        private var startPosition = 0
        private var newPosition = 0

        override fun onPress(x: Float, y: Float) {
            super.onPress(x, y)
            lastDragX = x
            startPosition = listener.currentPosition
            newPosition = startPosition
        }

        override fun onDrag(x: Float, y: Float, dx: Float, dy: Float) {
            // Example: width 1080 and slop 24 give minDist 1032. A 20 px drag gives a delta of
            // about 0.019 and is applied, while a 10 px drag gives about 0.0097 and is not.
            val dragDist = x - lastDragX
            val minDist = view.width - touchSlop * 2
            val delta = dragDist / minDist

            // lastDragX moves only when a step is applied, so small moves add up until they pass
            // the 0.01 fraction.
            if (abs(delta) >= 0.01) {
                // The delta is measured from the last applied step, and it is passed together
                // with the position that step produced.
                newPosition = listener.configure(newPosition, delta)
                lastDragX = x
            }
        }

        override fun onRelease(x: Float, y: Float) {
            super.onRelease(x, y)
            // Seeks once on release, to the last value configure returned, or to the press
            // position if no step was applied.
            listener.seekTo(newPosition)
        }

        override fun isDragAccepted(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            // lastX and lastY hold the ACTION_DOWN point, so the drag must travel more than
            // touchSlop horizontally from the down point and more horizontally than vertically.
            return inDragZone && abs(x - lastX) > touchSlop && abs(x - lastX) > abs(y - lastY)
        }

        override fun updateDragZone(x: Float, y: Float, viewRectInScreen: Rect) {
            inDragZone =
                x > viewRectInScreen.left + touchSlop && x < viewRectInScreen.right - touchSlop
        }
    }

    /**
     * Vertical drag gesture in the left half of the view. Its steps go to listener.setVolume, with
     * reset before the drag and prepare after it.
     */
    private val brightnessGesture = object : ViewTouchTracker(view) {
        private var dragRange = 0
        private var threshold = 0f
        private var inDragZone = false
        private var lastDragY = 0f

        override fun onPress(x: Float, y: Float) {
            super.onPress(x, y)
            dragRange = view.height - touchSlop * 2
            // Example: height 600 and slop 24 give a range of 552 and a step threshold of about
            // 2.16 px.
            threshold = dragRange / 256f
            lastDragY = y
            listener.reset()
        }

        override fun onDrag(x: Float, y: Float, dx: Float, dy: Float) {
            val dragDist = y - lastDragY

            if (abs(dragDist) >= threshold) {
                // Upward drags have a negative dragDist, so they give a positive delta. Example: a
                // 10 px upward move over a 552 range gives about +0.018.
                val delta = -dragDist / dragRange
                listener.setVolume(delta)
                lastDragY = y
            }
        }

        override fun onRelease(x: Float, y: Float) {
            super.onRelease(x, y)
            listener.prepare()
        }

        override fun isDragAccepted(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            // Unlike seek, no minimum travel is required: any move from the down point that is
            // more vertical than horizontal is accepted inside the zone.
            return inDragZone && abs(y - lastY) > abs(x - lastX)
        }

        override fun updateDragZone(x: Float, y: Float, viewRectInScreen: Rect) {
            // The zone runs from touchSlop past the left edge to the middle, and excludes a
            // touchSlop strip at the bottom.
            inDragZone =
                x >= viewRectInScreen.left + touchSlop &&
                        x < viewRectInScreen.left + view.width / 2 &&
                        y > viewRectInScreen.top &&
                        y < viewRectInScreen.bottom - touchSlop
        }
    }

    /**
     * Vertical drag gesture in the right half of the view. It calls pause on press,
     * setPlaybackRate for each step and release on release.
     */
    private val volumeGesture = object : ViewTouchTracker(view) {
        private var dragRange = 0
        private var threshold = 0f
        private var inDragZone = false
        private var lastDragY = 0f

        override fun onPress(x: Float, y: Float) {
            super.onPress(x, y)
            dragRange = view.height - touchSlop * 2
            val audioManager =
                view.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // getStreamMinVolume exists only from API 28, and older releases use 0.
            val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            } else {
                0
            }
            // One step per stream volume unit. Example: a range of 552 with volumes 0 to 15 gives
            // about 36.8 px. If max equals min, float division gives Infinity and no step is ever
            // applied.
            threshold = dragRange * 1.0f / (maxVolume - minVolume)
            lastDragY = y
            listener.pause()
        }

        override fun onDrag(x: Float, y: Float, dx: Float, dy: Float) {
            val dragDist = y - lastDragY

            if (abs(dragDist) >= threshold) {
                val delta = -dragDist / dragRange
                listener.setPlaybackRate(delta)
                lastDragY = y
            }
        }

        override fun onRelease(x: Float, y: Float) {
            super.onRelease(x, y)
            listener.release()
        }

        override fun isDragAccepted(x: Float, y: Float, viewRectInScreen: Rect): Boolean {
            return inDragZone && abs(y - lastY) > abs(x - lastX)
        }

        override fun updateDragZone(x: Float, y: Float, viewRectInScreen: Rect) {
            // The zone covers the right half and excludes a touchSlop strip at the right edge,
            // with no vertical limit.
            inDragZone =
                x >= viewRectInScreen.right - viewRectInScreen.width() / 2 &&
                        x < viewRectInScreen.right - touchSlop
        }
    }

    /**
     * Non-null from the first accepted move until ACTION_UP or ACTION_CANCEL. While it is set, no other gesture is
     * offered moves.
     */
    private var activeListener: TouchListener? = null

    /**
     * A single tap calls start, and a double tap calls stop only while interactive is true.
     */
    private val tapDetector = object : TapDetector(view.context) {
        override fun onSingleTap() {
            listener.start()
        }

        override fun onDoubleTap() {
            if (interactive) {
                listener.stop()
            }
        }
    }

    /**
     * The order of this list is the priority when several gestures accept the same move. Disabling
     * and re-enabling a gesture moves it to the end.
     */
    private val gestureHandlers = arrayListOf<TouchListener>()

    /**
     * The contains checks make repeated calls with the same value do nothing, so a gesture is
     * never listed twice.
     */
    fun setSeekGestureEnabled(enable: Boolean) {
        if (enable) {
            if (gestureHandlers.contains(seekGesture)) {
                return
            }
            gestureHandlers.add(seekGesture)
        } else {
            if (!gestureHandlers.contains(seekGesture)) {
                return
            }
            gestureHandlers.remove(seekGesture)
        }
    }

    fun setBrightnessGestureEnabled(enable: Boolean) {
        if (enable) {
            if (gestureHandlers.contains(brightnessGesture)) {
                return
            }
            gestureHandlers.add(brightnessGesture)
        } else {
            if (!gestureHandlers.contains(brightnessGesture)) {
                return
            }
            gestureHandlers.remove(brightnessGesture)
        }
    }

    fun setVolumeGestureEnabled(enable: Boolean) {
        if (enable) {
            if (gestureHandlers.contains(volumeGesture)) {
                return
            }
            gestureHandlers.add(volumeGesture)
        } else {
            if (!gestureHandlers.contains(volumeGesture)) {
                return
            }
            gestureHandlers.remove(volumeGesture)
        }
    }

    /**
     * These are reused on every isTouchInside call.
     */
    private val location = IntArray(2)
    private val bounds: Rect = Rect()

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, whose right and bottom
     * edges Rect.contains treats as outside.
     */
    override fun isTouchInside(ev: MotionEvent): Boolean {
        view.getLocationOnScreen(location)
        bounds.set(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
        return bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!enabled) {
            return false
        }

        // Raw coordinates are used so they compare directly with the screen-space bounds from
        // getLocationOnScreen.
        val x = ev.rawX
        val y = ev.rawY

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // A gesture that takes over gets onPress with the current move point rather than
                // the down point, so its drag deltas start where acceptance happened.
                val listener = activeListener
                if (listener != null) {
                    listener.onMove(x, y)
                } else {
                    // The first gesture that accepts the drag takes over until release
                    listener ?: gestureHandlers.find { it.wantsTouch(x, y) }
                        .also { activeListener = it }
                        ?.onPress(x, y)
                    // The move is not consumed until some gesture owns the touch.
                    if (activeListener == null) {
                        return false
                    }
                }
                return true
            }

            MotionEvent.ACTION_DOWN -> {
                // Every enabled gesture records the down point and fixes its zone decision here.
                // The event is still not consumed.
                gestureHandlers.forEach { it.trackPosition(x, y) }
                tapDetector.recordDown(x, y)
                return false
            }

            // A gesture release skips the tap detector, so a drag is never also counted as a tap.
            MotionEvent.ACTION_UP -> {
                val activeListener = activeListener
                if (activeListener != null) {
                    activeListener.onRelease(x, y)
                    this.activeListener = null
                } else {
                    tapDetector.onUp(x, y)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled touch still releases the active gesture and also drops any pending
                // single tap.
                activeListener?.onRelease(x, y)
                activeListener = null
                tapDetector.cancel(x, y)
            }
        }

        return false
    }

    /**
     * Call order from onTouchEvent: trackPosition on down, wantsTouch on each move while no
     * gesture is active, onPress once on takeover, onMove for later moves, and onRelease on up or
     * cancel.
     */
    interface TouchListener {

        fun wantsTouch(x: Float, y: Float): Boolean

        fun onPress(x: Float, y: Float)

        fun onMove(x: Float, y: Float)

        fun onRelease(x: Float, y: Float)

        fun trackPosition(x: Float, y: Float)
    }

    /**
     * downX and downY hold the takeover point, prevX and prevY hold the previous move for deltas,
     * and lastX and lastY hold the down point until release sets them to 0.
     */
    abstract class TouchTracker : TouchListener {

        var prevX = 0f
        var prevY = 0f

        var downX = 0f
        var downY = 0f

        var lastX = 0f
        var lastY = 0f

        override fun onPress(x: Float, y: Float) {
            downX = x
            downY = y
            prevX = x
            prevY = y
        }

        /**
         * prevX and prevY are updated after onDrag, so dx and dy are measured from the previous
         * move. The gestures in this file do not use them.
         */
        final override fun onMove(x: Float, y: Float) {
            val dx = x - prevX
            val dy = y - prevY
            onDrag(x, y, dx, dy)
            prevX = x
            prevY = y
        }

        override fun onRelease(x: Float, y: Float) {
            lastX = 0f
            lastY = 0f
        }

        override fun trackPosition(x: Float, y: Float) {
            lastX = x
            lastY = y
        }

        abstract fun onDrag(x: Float, y: Float, dx: Float, dy: Float)
    }

    /**
     * Recomputes the view's screen rectangle on every down and every acceptance check, so a view
     * that has moved is still measured correctly.
     */
    abstract class ViewTouchTracker(val view: View) : TouchTracker() {

        private val location = IntArray(2)
        private val bounds: Rect = Rect()

        final override fun wantsTouch(x: Float, y: Float): Boolean {
            updateBounds()
            return isDragAccepted(x, y, bounds)
        }

        /**
         * The zone is decided once per touch from the down point, and wantsTouch later reads only
         * that stored decision plus the travel.
         */
        final override fun trackPosition(x: Float, y: Float) {
            super.trackPosition(x, y)
            updateBounds()
            updateDragZone(x, y, bounds)
        }

        private fun updateBounds() {
            view.getLocationOnScreen(location)
            bounds.set(
                location[0],
                location[1],
                location[0] + view.width,
                location[1] + view.height
            )
        }

        abstract fun updateDragZone(x: Float, y: Float, viewRectInScreen: Rect)

        abstract fun isDragAccepted(x: Float, y: Float, viewRectInScreen: Rect): Boolean
    }

    // A tap is reported as single only if no second tap follows within the short animation time
    abstract class TapDetector(context: Context) {

        /**
         * The system short-animation duration serves as the double-tap window.
         */
        private val timeoutMs =
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        /**
         * One Runnable instance is kept so removeCallbacks can remove exactly the posted check,
         * and the pending flag records whether a first tap is waiting.
         */
        private val pendingCheck = object : Runnable {
            var pending = false
            override fun run() {
                if (pending) {
                    onSingleTap()
                }
                pending = false
            }

            fun schedulePending() {
                MainThreadHandler.get().postDelayed(this, timeoutMs)
                pending = true
            }

            fun cancelPending() {
                MainThreadHandler.get().removeCallbacks(this)
                pending = false
            }
        }

        fun recordDown(x: Float, y: Float) {
            downX = x
            downY = y
        }

        fun onUp(x: Float, y: Float) {
            // Only an up within touchSlop of the down point on both axes counts as a tap. A second
            // tap while the first is pending cancels the delayed single tap and reports a double
            // tap instead.
            if (abs(x - downX) <= touchSlop && abs(y - downY) <= touchSlop) {
                if (pendingCheck.pending) {
                    pendingCheck.cancelPending()
                    onDoubleTap()
                } else {
                    pendingCheck.schedulePending()
                }
            }
        }

        /**
         * Drops a waiting single tap so it never fires for a cancelled touch.
         */
        fun cancel(x: Float, y: Float) {
            if (pendingCheck.pending) {
                pendingCheck.cancelPending()
            }
        }

        abstract fun onSingleTap()

        abstract fun onDoubleTap()
    }
}
