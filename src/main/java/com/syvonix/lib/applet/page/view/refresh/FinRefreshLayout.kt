/*
 * Stacks a header and a content view in one frame and reveals the header by shifting the content
 * down with translationY. A pull is taken over in onInterceptTouchEvent only when nothing in the
 * content can scroll up and the finger has moved far enough down. onTouchEvent then follows the
 * finger, and on release either starts a refresh or resets. startRefresh and finishRefresh keep
 * the refreshing flag, header visibility, content offset and header callbacks in step. The
 * listener is told manual is true for a pull and false for autoRefresh.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.style.page.PageLifecycleListener
import com.syvonix.lib.applet.R

/**
 * Pull-down refresh around the page: pulled down from the top of the content (or started by the
 * applet) it shows its header and asks its listener to refresh until finishRefresh.
 */
class FinRefreshLayout(context: Context) : FrameLayout(context) {

    interface OnRefreshListener {
        fun onRefresh(manual: Boolean)
    }

    private var listener: OnRefreshListener? = null
    private var header: View? = null
    private var content: View? = null
    private var refreshing = false
    /**
     * -1 means no down point is recorded; it is set on ACTION_DOWN and reset on release or cancel.
     */
    private var downY = -1f
    /**
     * 60 dp, for example 180 px at density 3. This is both the header height and the distance a
     * pull must reach to refresh.
     */
    private val headerHeight = (60 * resources.displayMetrics.density).toInt()

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setHeader(header: View) {
        this.header = header
        header.visibility = View.GONE
        addView(header, LayoutParams(-1, headerHeight))
    }

    fun getHeader(): PageLifecycleListener? = header as? PageLifecycleListener

    fun setContent(content: View) {
        this.content = content
        addView(content, LayoutParams(-1, -1))
    }

    fun isRefreshing() = refreshing

    /**
     * Starts a refresh with manual = false.
     */
    fun autoRefresh(animated: Boolean) = startRefresh(false)

    /**
     * Also runs when a pull is released short, so it resets the header and offset even if no
     * refresh began.
     */
    fun finishRefresh() {
        refreshing = false
        header?.visibility = View.GONE
        content?.translationY = 0f
        getHeader()?.onFinish()
    }

    private fun startRefresh(manual: Boolean) {
        // A second start while refreshing is ignored, so the listener hears once per refresh.
        if (refreshing) return
        refreshing = true
        header?.visibility = View.VISIBLE
        content?.translationY = headerHeight.toFloat()
        getHeader()?.onRefreshing()
        listener?.onRefresh(manual)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While refreshing, no new pull is taken and touches go to the content.
        if (!isEnabled || refreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // With a 180 px header, a move is taken only once the finger is more than 45 px below
            // the down point (180 / 4 in integer division).
            MotionEvent.ACTION_MOVE -> return downY >= 0 && content?.canScrollUp() != true && ev.y - downY > headerHeight / 4
        }
        return false
    }

    // The page scrolls inside nested frames, so any shown view in the content that can still
    // scroll up keeps the gesture.
    private fun View.canScrollUp(): Boolean = canScrollVertically(-1) ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).run { isShown && canScrollUp() } }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Clamped to between 0 and twice the header height; with a 180 px header, a 400 px drag
        // gives 360.
        val distance = (ev.y - downY).toInt().coerceIn(0, headerHeight * 2)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                header?.visibility = View.VISIBLE
                content?.translationY = distance.toFloat()
                getHeader()?.onPull(distance)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downY = -1f
                // With a 180 px header, releasing at 180 or more starts a manual refresh, which
                // settles the content at 180 px; anything shorter snaps back.
                if (distance >= headerHeight) startRefresh(true) else finishRefresh()
            }
        }
        // Once the gesture is taken over, every event is consumed here.
        return true
    }
}

/**
 * The refresh header: a spinner over a line of text.
 */
open class RefreshHeaderView(context: Context) : LinearLayout(context), PageLifecycleListener {

    private val spinner = ChrysanthemumView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The spinner is a 24 dp square above the text.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(spinner, LayoutParams(size, size))
        addView(text)
    }

    fun getTextView(): TextView = text

    fun getChrysanthemumView(): ChrysanthemumView = spinner

    /**
     * The pull prompt is set on every move, whatever the distance.
     */
    override fun onPull(distance: Int) = text.setText(R.string.fin_applet_pull_to_refresh)

    override fun onRefreshing() = text.setText(R.string.fin_applet_loading)

    override fun onFinish() = text.setText("")
}

class RefreshHeader(context: Context) : RefreshHeaderView(context)

/**
 * The spinner: twelve petals around a centre, the leading one in the strong colour.
 */
class ChrysanthemumView(context: Context) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private var backColor = 0x1a888888
    private var frontColor = 0xcc888888.toInt()

    fun setColors(backColor: Int, frontColor: Int) {
        this.backColor = backColor
        this.frontColor = frontColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For a 72 px square view: r is 36 and the stroke is 7.2, so each petal runs from 18 px to
        // 28.8 px above the centre before its round caps.
        val r = minOf(width, height) / 2f
        paint.strokeWidth = r / 5
        // Twelve petals 30 degrees apart. Only petal 0, pointing straight up, gets the front
        // colour.
        for (i in 0 until 12) {
            paint.color = if (i == 0) frontColor else backColor
            canvas.save()
            canvas.rotate(i * 30f, width / 2f, height / 2f)
            canvas.drawLine(width / 2f, height / 2f - r / 2, width / 2f, height / 2f - r + paint.strokeWidth, paint)
            canvas.restore()
        }
    }
}
