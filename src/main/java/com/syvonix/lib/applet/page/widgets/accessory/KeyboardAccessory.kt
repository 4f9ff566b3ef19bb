/*
 * Keeps one accessory bar per input id in a map, with its view in a shared layer. The page's
 * insert, update and remove calls change these bars and always reply through
 * invokeCallbackHandler. showAccessory and hideAccessory take a keyboard height and move bars
 * above it or hide them. The layer is shown by showAccessory and hidden by hideAccessory.
 */
package com.syvonix.lib.applet.page.widgets.accessory

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ext.util.RpxConverter
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import sdk.engine.applet.core.page.widget.accessory.KeyboardAccessoryManager

/**
 * Holds the page's keyboard accessories over the page.
 */
class KeyboardAccessoryView(context: Context) : FrameLayout(context)

/**
 * One accessory: the bar of one input, with its height in px.
 */
class KeyboardAccessoryItem(val inputId: Long, val view: View, var height: Int) {
    fun isVisible() = view.visibility == View.VISIBLE
}

class KeyboardAccessoryController(private val pageCore: PageCore, private val layer: KeyboardAccessoryView) :
    KeyboardAccessoryManager {

    private val items = HashMap<Long, KeyboardAccessoryItem>()

    /**
     * Missing params or a missing inputId give 0, so all such calls share id 0.
     */
    private fun inputId(params: String?) = JSONObject(params ?: "{}").optLong("inputId")

    /**
     * Reads style.height in rpx, using 0 when it is absent, and converts it to px for this
     * context.
     */
    private fun height(params: String?) =
        RpxConverter.toPxFloat(pageCore.context, JSONObject(params ?: "{}").optJSONObject("style")?.optInt("height") ?: 0)

    override fun insert(keyboardHeight: Int, params: String?, callbackIds: String?) {
        val id = inputId(params)
        val view = View(pageCore.context).apply { visibility = View.GONE }
        // Re-inserting an id replaces its item and takes the old view out of the layer. A new bar
        // starts hidden.
        items.put(id, KeyboardAccessoryItem(id, view, height(params)))?.let { layer.removeView(it.view) }
        layer.addView(view, FrameLayout.LayoutParams(-1, height(params), Gravity.BOTTOM))
        pageCore.invokeCallbackHandler(callbackIds, apiOkString("insertKeyboardAccessory"))
    }

    override fun update(params: String?, callbackIds: String?) {
        // For an unknown id nothing changes and the reply is a failure.
        val item = items[inputId(params)]
        item?.let {
            it.height = height(params)
            // Reassigning layoutParams makes the view lay out again at the new height.
            it.view.layoutParams = it.view.layoutParams.apply { height = it.height }
        }
        pageCore.invokeCallbackHandler(callbackIds, if (item == null) apiFailString("updateKeyboardAccessory") else apiOkString("updateKeyboardAccessory"))
    }

    override fun remove(params: String?, callbackIds: String?) {
        val item = items.remove(inputId(params))
        item?.let { layer.removeView(it.view) }
        pageCore.invokeCallbackHandler(callbackIds, if (item == null) apiFailString("removeKeyboardAccessory") else apiOkString("removeKeyboardAccessory"))
    }

    override fun showAccessory(inputId: Long, keyboardHeight: Int): Boolean {
        val item = items[inputId] ?: return false
        (item.view.layoutParams as FrameLayout.LayoutParams).bottomMargin = keyboardHeight
        item.view.visibility = View.VISIBLE
        layer.visibility = View.VISIBLE
        item.view.requestLayout()
        return true
    }

    override fun hideAccessory(keyboardHeight: Long) {
        // Every bar is hidden, not only the one for the current input.
        items.values.forEach { it.view.visibility = View.GONE }
        layer.visibility = View.GONE
    }

    override fun getAccessory(inputId: Long): KeyboardAccessoryItem? = items[inputId]

    override fun onDestroy() {
        items.clear()
        layer.removeAllViews()
    }

    /**
     * Returns the height of the first visible bar in HashMap order, or 0 when none is visible.
     */
    override fun a(): Int = items.values.firstOrNull { it.isVisible() }?.height ?: 0
}
