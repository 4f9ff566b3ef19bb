/*
 * Hosts canvas views inside a frame layout for page requests. Each request passes a JSON string
 * that is decoded into CanvasParams; the layout then adds, resizes or removes the child view whose
 * tag equals the canvas id, and reports success through PageCore. Views are created and destroyed
 * through the CanvasManager of the hosting activity, which keeps its own map from id to view.
 * initWith must run before the first request that succeeds, because pageCore is lateinit. A null
 * params string or JSON that fails to parse ends the request quietly, and no callback is sent.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CanvasParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseFrameLayout
import com.google.gson.Gson
import app.ext.util.AppletUtils
import shared.runtime.support.core.utils.ext.dpToPx
import app.ext.util.orZero

class CanvasLayout : BaseFrameLayout {

    private lateinit var pageCore: PageCore

    companion object {
        const val TAG = "CanvasLayout"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun initWith(pageCore: PageCore) {
        this.pageCore = pageCore
    }

    private val gson = Gson()

    /**
     * Sizes and margins come from the position's dp values through dpToPx. A missing value becomes
     * 0 through orZero, so a position with no fields adds a zero-size canvas at the top-left
     * corner.
     */
    fun insertCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "insertCanvas params=$params")
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        val position = canvasParams.position
        AppletUtils.checkContext(context)
        // The context must be a FinAppHomeActivity, since the manager is looked up per activity.
        // The manager tags the new view with the canvas id, and removeCanvas and updateCanvas
        // later find the view by that tag.
        val canvas = CanvasManager.obtain(context as FinAppHomeActivity).createCanvas(
            canvasParams.canvasId, canvasParams.type
        )
        val layoutParams = FrameLayout.LayoutParams(
            position.width?.dpToPx(context).orZero(),
            position.height?.dpToPx(context).orZero()
        )
        layoutParams.leftMargin = position.left?.dpToPx(context).orZero()
        layoutParams.topMargin = position.top?.dpToPx(context).orZero()
        addView(canvas, layoutParams)
        // The callback is sent only after the view has been added.
        pageCore.invokeCallbackHandler(callbackId, apiOkString("insertCanvas"))
    }

    fun removeCanvas(params: String?, callbackId: String?) {
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        // If no child carries this id as its tag, nothing happens and no callback is sent. The
        // manager releases the canvas before the view leaves the layout.
        findViewWithTag<View?>(canvasParams.canvasId)?.let { view ->
            AppletUtils.checkContext(context)
            CanvasManager.obtain(context as FinAppHomeActivity)
                .destroyCanvas(canvasParams.canvasId)
            removeView(view)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("removeCanvas"))
        }
    }

    fun updateCanvas(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCanvas params=$params")
        params ?: return
        val canvasParams = try {
            gson.fromJson(params, CanvasParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        findViewWithTag<View?>(canvasParams.canvasId)?.let { view ->
            val position = canvasParams.position
            // The cast holds for views added by insertCanvas, which get FrameLayout.LayoutParams
            // there.
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            // All four values are replaced, so a field missing from the new position resets to 0
            // instead of keeping its old value.
            layoutParams.width = position.width?.dpToPx(context).orZero()
            layoutParams.height = position.height?.dpToPx(context).orZero()
            layoutParams.leftMargin = position.left?.dpToPx(context).orZero()
            layoutParams.topMargin = position.top?.dpToPx(context).orZero()
            view.requestLayout()
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateCanvas"))
        }
    }

}
