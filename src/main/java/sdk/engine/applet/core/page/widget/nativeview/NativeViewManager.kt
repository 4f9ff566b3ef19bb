/*
 * Keeps native views keyed by the page's nativeViewId and stacks them in one FrameLayout layer.
 * show creates the class the container maps to the given type and replaces any view already under
 * that id. place then sets the view's offset and size from the style's dp values. update places
 * the view again, hide removes it, and invokeTask and operate only check that the id is known.
 * After parsing, each method reports success or failure to its caller.
 */
package sdk.engine.applet.core.page.widget.nativeview

import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject

/**
 * Native views the host registers by type (the container's native view classes, each a View
 * with a Context constructor), placed over the page where the page's style puts them.
 */
class NativeViewManager(
    private val activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val layer: FrameLayout
) {
    private val views = HashMap<String, View>()

    private fun id(json: JSONObject) = json.optString("nativeViewId")

    fun show(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val className = activity.finAppletContainer.getNativeViewClassMap()?.get(json.optString("type"))
        val view = try {
            // Errors from the class lookup, the Context constructor or instantiation yield null,
            // which is reported as a failed show.
            className?.let { Class.forName(it).getConstructor(android.content.Context::class.java).newInstance(activity) as View }
        } catch (e: ReflectiveOperationException) {
            null
        }
        if (view == null) {
            pageCore.invokeCallbackHandler(callbackIds, apiFailString("showNativeView"))
            return
        }
        // put returns the view the id held before; it is taken off the layer so that a repeated
        // show does not stack two views.
        views.put(id(json), view)?.let { layer.removeView(it) }
        // The view starts at zero size and place sets the real size; without a style it stays 0×0.
        layer.addView(view, FrameLayout.LayoutParams(0, 0))
        place(view, json)
        pageCore.invokeCallbackHandler(callbackIds, apiOkString("showNativeView"))
    }

    fun update(params: String?, callbackIds: String?) {
        val json = JSONObject(params ?: "{}")
        val view = views[id(json)]
        view?.let { place(it, json) }
        pageCore.invokeCallbackHandler(callbackIds, if (view == null) apiFailString("updateNativeView") else apiOkString("updateNativeView"))
    }

    fun hide(params: String?, callbackIds: String?) {
        val view = views.remove(id(JSONObject(params ?: "{}")))
        view?.let { layer.removeView(it) }
        pageCore.invokeCallbackHandler(callbackIds, if (view == null) apiFailString("hideNativeView") else apiOkString("hideNativeView"))
    }

    fun invokeTask(params: String?, callbackIds: String?) {
        val known = views.containsKey(id(JSONObject(params ?: "{}")))
        pageCore.invokeCallbackHandler(callbackIds, if (known) apiOkString("invokeNativeViewTask") else apiFailString("invokeNativeViewTask"))
    }

    fun operate(params: String, callback: ICallback) {
        if (views.containsKey(id(JSONObject(params)))) callback.onSuccess(apiOk("operateNativeView")) else callback.onFail()
    }

    private fun place(view: View, json: JSONObject) {
        val style = json.optJSONObject("style") ?: return
        val density = activity.resources.displayMetrics.density
        val lp = view.layoutParams as FrameLayout.LayoutParams
        // Style values are in dp and fractions are truncated: width 10.5 at density 1.5 gives
        // 15.75, stored as 15.
        lp.leftMargin = (style.optDouble("left", 0.0) * density).toInt()
        lp.topMargin = (style.optDouble("top", 0.0) * density).toInt()
        lp.width = (style.optDouble("width", 0.0) * density).toInt()
        lp.height = (style.optDouble("height", 0.0) * density).toInt()
        // Reassigning layoutParams makes the view request a new layout with the changed margins
        // and size.
        view.layoutParams = lp
    }
}
