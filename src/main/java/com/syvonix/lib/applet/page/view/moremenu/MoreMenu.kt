/*
 * Builds the panel as a vertical stack of tappable rows pinned to the bottom of a full backdrop.
 * toggle flips the panel's visibility and reports the new state to the listener. The forward row
 * hides the panel, then asks the applet's service to handle "onShareAppMessage", passing the page
 * path, the web-view URL when there is one, and the listener's web view id. Instances come only
 * from create.
 */
package com.syvonix.lib.applet.page.view.moremenu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * The capsule's "more" panel over the page: forward (when the applet shows it) and cancel.
 */
class MoreMenu private constructor(context: Context) : LinearLayout(context) {

    interface MoreMenuListener {
        fun getHtmlWebViewUrl(): String?
        fun getWebViewId(): Int
        fun getPagePath(): String?
        fun onVisibilityChanged(show: Boolean)
    }

    private var listener: MoreMenuListener? = null
    /**
     * Property initialisers and init run in declaration order, so this row is added before cancel
     * and sits above it.
     */
    private val forward = item(R.string.fin_applet_more_menu_forward) { forward() }

    /**
     * The setter changes only the forward row's visibility, never the panel's own.
     */
    var showForwardMenuByAppletApi: Boolean = false
        set(value) {
            field = value
            forward.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        setBackgroundColor(0x66000000)
        visibility = View.GONE
        forward.visibility = View.GONE
        item(R.string.fin_applet_cancel) { toggle() }
        // Taps on the backdrop close the panel; the rows have their own click listeners, so their
        // taps don't reach this one.
        setOnClickListener { toggle() }
    }

    /**
     * Each call appends a full-width row at least 50 dp tall, so rows appear in call order.
     */
    private fun item(text: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(text)
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        minHeight = (50 * resources.displayMetrics.density).toInt()
        setOnClickListener { onClick() }
        this@MoreMenu.addView(this, LayoutParams(-1, -2))
    }

    fun setMoreMenuListener(listener: MoreMenuListener?) {
        this.listener = listener
    }

    fun toggle() {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, counts as hidden, so the toggle
        // shows the panel.
        val show = visibility != View.VISIBLE
        visibility = if (show) View.VISIBLE else View.GONE
        listener?.onVisibilityChanged(show)
    }

    private fun forward() {
        // The panel closes even when no listener is set and nothing is sent.
        toggle()
        val listener = listener ?: return
        // org.json drops a key whose value is null, so a null page path leaves "path" out.
        val params = JSONObject().put("from", "menu").put("path", listener.getPagePath())
        listener.getHtmlWebViewUrl()?.let { params.put("webViewUrl", it) }
        (context as? FinAppHomeActivity)?.finAppletContainer?.appletController
            ?.notifyServiceSubscribeHandler("onShareAppMessage", params.toString(), listener.getWebViewId())
    }

    fun onOrientationChanged(orientation: Int) {
        requestLayout()
    }

    companion object {
        fun create(context: Context) = MoreMenu(context)
    }
}
