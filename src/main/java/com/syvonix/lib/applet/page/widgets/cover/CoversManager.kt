/*
 * Maps cover view ids to their views. Each insert parses CoverParams with Gson, picks a parent (a
 * container cover named by parentId, or else the fixed or scrolling layer), builds the cover,
 * records it and replies with its viewId. Updates, removals and animations look up the viewId and
 * reply with a failure when it is unknown. Clicks, scroll-view touches and image sizes reported by
 * covers go back to the page as subscribeHandler events.
 */
package com.syvonix.lib.applet.page.widgets.cover

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.cover.CoverContainerView
import com.syvonix.lib.applet.page.cover.CoverImageView
import com.syvonix.lib.applet.page.cover.ScrollCoverView
import core.runtime.applet.app.webview.cover.base.Cover
import core.runtime.applet.app.webview.cover.base.CoverComponent
import org.json.JSONObject

/**
 * Holds the covers of a page: a cover scrolls with the page unless the page fixes it.
 */
class CoversLayout(context: Context) : FrameLayout(context)

/**
 * A page's covers (images, texts, containers and scroll views over the page): inserted, updated,
 * animated and removed by the page, their taps and image sizes told back to it. Covers stay
 * above the page's other native layers.
 */
class CoversManager(
    private val pageCore: PageCore,
    private val scrollLayout: CoversLayout,
    private val fixedLayout: CoversLayout,
    private val layers: MutableList<View>
) : Cover.CoverCallback, ScrollCoverView.ScrollCoverCallback, CoverImageView.SizeChangeListener {

    private val gson = Gson()
    /**
     * Keyed by viewId; a null id maps to the empty key.
     */
    private val covers = HashMap<String, View>()

    /**
     * Only scrollLayout is raised above the new layer.
     */
    fun addLayer(layer: View) {
        layers += layer
        scrollLayout.bringToFront()
    }

    private fun parse(params: String?): CoverParams = gson.fromJson(params ?: "{}", CoverParams::class.java)

    private fun parentOf(coverParams: CoverParams): FrameLayout {
        (covers[coverParams.parentId.orEmpty()] as? FrameLayout)?.let { return it }
        // The params are serialised back to JSON to read "fixed", which is false when absent.
        val fixed = JSONObject(gson.toJson(coverParams)).optBoolean("fixed")
        val layout = if (fixed) fixedLayout else scrollLayout
        // The chosen layer is made visible and raised on every insert.
        layout.visibility = View.VISIBLE
        layout.bringToFront()
        return layout
    }

    private fun inserted(event: String, coverParams: CoverParams, view: View, callbackIds: String?) {
        // Recorded under its viewId so later update, remove and animate calls find it.
        covers[coverParams.viewId.orEmpty()] = view
        pageCore.invokeCallbackHandler(callbackIds, apiOk(event).put("viewId", coverParams.viewId).toString())
    }

    private fun update(event: String, params: String?, callbackIds: String?) {
        val coverParams = parse(params)
        @Suppress("UNCHECKED_CAST")
        val cover = covers[coverParams.viewId.orEmpty()] as? Cover<out CoverComponent>
        cover?.updateCoverParams(coverParams)
        pageCore.invokeCallbackHandler(callbackIds, if (cover == null) apiFailString(event) else apiOk(event).toString())
    }

    private fun remove(event: String, params: String?, callbackIds: String?) {
        // The viewId comes from the raw JSON, and a missing one looks up the empty key.
        val view = covers.remove(JSONObject(params ?: "{}").optString("viewId"))
        (view?.parent as? ViewGroup)?.removeView(view)
        pageCore.invokeCallbackHandler(callbackIds, if (view == null) apiFailString(event) else apiOk(event).toString())
    }

    fun insertImageView(params: String?, callbackIds: String?) {
        // An image without a url falls back to iconPath.
        val coverParams = parse(params).apply { url = url ?: iconPath }
        val view = CoverImageView(pageCore.context, parentOf(coverParams), coverParams, pageCore, this, this)
        inserted("insertImageView", coverParams, view, callbackIds)
    }

    fun updateImageView(params: String?, callbackIds: String?) = update("updateImageView", params, callbackIds)

    fun removeImageView(params: String?, callbackIds: String?) = remove("removeImageView", params, callbackIds)

    fun insertTextView(params: String?, callbackIds: String?) {
        val coverParams = parse(params)
        val view = CoverContainerView(pageCore.context, parentOf(coverParams), coverParams, pageCore, this)
        inserted("insertTextView", coverParams, view, callbackIds)
    }

    fun updateTextView(params: String?, callbackIds: String?) = update("updateTextView", params, callbackIds)

    fun removeTextView(params: String?, callbackIds: String?) = remove("removeTextView", params, callbackIds)

    fun insertScrollView(params: String?, callbackIds: String?) {
        val coverParams = parse(params)
        val view = ScrollCoverView(pageCore.context, parentOf(coverParams), coverParams, this)
        // The initial scroll is posted to run after the current pass, once the view is in place.
        coverParams.scrollTop?.let { view.post { view.scrollTo(0, it) } }
        inserted("insertScrollView", coverParams, view, callbackIds)
    }

    fun updateScrollView(params: String?, callbackIds: String?) = update("updateScrollView", params, callbackIds)

    fun removeScrollView(params: String?, callbackIds: String?) = remove("removeScrollView", params, callbackIds)

    /**
     * {viewId, finalStyle {left, top, width, height, opacity, rotate, scaleX, scaleY}, duration}.
     */
    fun animateCoverView(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = covers[json.optString("viewId")]
        if (view == null) {
            pageCore.invokeCallbackHandler(callbackIds, apiFailString("animateCoverView"))
            return
        }
        val style = json.optJSONObject("finalStyle") ?: JSONObject()
        val density = pageCore.resources.displayMetrics.density
        // Defaults to 300 ms.
        val animator = view.animate().setDuration(json.optLong("duration", 300))
        if (style.has("opacity")) animator.alpha(style.optDouble("opacity").toFloat())
        if (style.has("rotate")) animator.rotation(style.optDouble("rotate").toFloat())
        if (style.has("scaleX")) animator.scaleX(style.optDouble("scaleX").toFloat())
        if (style.has("scaleY")) animator.scaleY(style.optDouble("scaleY").toFloat())
        val params0 = view.layoutParams as FrameLayout.LayoutParams
        // Left and top are in dp. The translation is the target minus the current margin: at
        // density 2, left 50 and leftMargin 40 give 60 px.
        if (style.has("left")) animator.translationX(style.optDouble("left").toFloat() * density - params0.leftMargin)
        if (style.has("top")) animator.translationY(style.optDouble("top").toFloat() * density - params0.topMargin)
        // ViewPropertyAnimator can't animate size, so width and height are interpolated in layout
        // params on each frame. From 100 to 200 px, a fraction of 0.25 gives 125 px.
        if (style.has("width") || style.has("height")) {
            val fromW = view.width
            val fromH = view.height
            val toW = style.optDouble("width").toFloat() * density
            val toH = style.optDouble("height").toFloat() * density
            animator.setUpdateListener { a ->
                val f = a.animatedFraction
                if (style.has("width")) params0.width = (fromW + (toW - fromW) * f).toInt()
                if (style.has("height")) params0.height = (fromH + (toH - fromH) * f).toInt()
                view.layoutParams = params0
            }
        } else {
            // View.animate() returns the same animator for a view each time, so a listener left
            // from an earlier size animation is cleared.
            animator.setUpdateListener(null)
        }
        // The success reply is sent from the end action, which ViewPropertyAnimator skips when the
        // animation is cancelled.
        animator.withEndAction {
            pageCore.invokeCallbackHandler(callbackIds, apiOk("animateCoverView").toString())
        }.start()
    }

    override fun onCoverClick(view: View, event: MotionEvent) {
        val coverParams = (view as? Cover<*>)?.coverParams ?: return
        // Only an explicit false blocks the click; null counts as clickable.
        if (coverParams.clickable == false) return
        pageCore.subscribeHandler("onCoverViewClick",
            JSONObject().put("viewId", coverParams.viewId).put("data", coverParams.data).toString())
    }

    override fun onCoverTouch(view: Cover<out CoverComponent>, event: MotionEvent) {
        // Only scroll covers report touches, giving their current scrollY as scrollTop.
        if (view is ScrollCoverView) {
            pageCore.subscribeHandler("onScrollViewChange",
                JSONObject().put("viewId", view.coverParams.viewId).put("scrollTop", view.scrollY).toString())
        }
    }

    override fun onSizeChanged(view: CoverImageView, width: Int, height: Int) {
        pageCore.subscribeHandler("onImageViewLoad",
            JSONObject().put("viewId", view.coverParams.viewId).put("width", width).put("height", height).toString())
    }
}
