package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import app.ui.fullscreen.JsBridgeInterface
import app.webview.WebBridge
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppContext

/**
 * A page's web view: the page calls native code through the bridge object it is given, and its
 * readiness is what the page reported through that bridge.
 */
@SuppressLint("ViewConstructor", "JavascriptInterface")
class PageWebView(context: Context, @JvmField val appContext: FinAppContext) : FinWebView(context), IWebView {

    /**
     * A native view over the page that takes the page's touches inside it (a video's gestures).
     */
    interface TouchHandler {
        fun isTouchInside(ev: MotionEvent): Boolean
        fun onTouchEvent(ev: MotionEvent): Boolean
    }

    interface OnPassivityTouchListener {
        fun onTouchEvent(ev: MotionEvent?)
        fun beforeTouchEvent(ev: MotionEvent?)
        fun afterTouchEvent(ev: MotionEvent?)
    }

    override val viewId = ++lastViewId
    val pageWebViewBridge = WebBridge(this)
    private var viewReady = false
    private var domContentLoaded = false
    private var holdKeyboard: Boolean? = null
    private var disableScroll = false
    private var swipeListener: Any? = null
    private var passivityTouchListener: OnPassivityTouchListener? = null

    init {
        addJavascriptInterface(JsBridgeInterface(pageWebViewBridge), BRIDGE_NAME)
    }

    var jsHandler: IBridge = pageWebViewBridge
        set(value) {
            field = value
            addJavascriptInterface(JsBridgeInterface(value), BRIDGE_NAME)
        }

    fun isViewReady() = viewReady

    fun setViewReady(ready: Boolean) {
        viewReady = ready
    }

    fun isDomContentLoaded() = domContentLoaded

    fun setDomContentLoaded(loaded: Boolean) {
        domContentLoaded = loaded
    }

    fun isPageReady() = domContentLoaded

    fun setSwipeListener(listener: Any?) {
        swipeListener = listener
    }

    fun setOnPassivityTouchListener(listener: OnPassivityTouchListener?) {
        passivityTouchListener = listener
    }

    fun setHoldKeyboard(hold: Boolean?) {
        holdKeyboard = hold
    }

    fun setDisableScroll(disable: Boolean) {
        disableScroll = disable
        getInnerView().isVerticalScrollBarEnabled = !disable
    }

    /**
     * A touch on a cover over the page reaches the page unless the cover keeps it.
     */
    fun dispatchCoverTouch(consumed: Boolean, event: MotionEvent?) {
        if (!consumed && event != null) getInnerView().dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        disableScroll && ev?.action == MotionEvent.ACTION_MOVE || super.onInterceptTouchEvent(ev)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        passivityTouchListener?.beforeTouchEvent(ev)
        val handled = super.dispatchTouchEvent(ev)
        passivityTouchListener?.afterTouchEvent(ev)
        return handled
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        passivityTouchListener?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    companion object {
        /** The name under which the page's script finds the native bridge. */
        const val BRIDGE_NAME = "FinChatJSCore"
        private var lastViewId = 0
    }
}
