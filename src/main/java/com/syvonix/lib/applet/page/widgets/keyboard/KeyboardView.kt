/*
 * Lays out twelve keys in a three-column grid, turns each click into an edit at the cursor of the
 * KeyboardEditText given to setEditText, and tells the observer the height on show and 0 on hide.
 */
package com.syvonix.lib.applet.page.widgets.keyboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.syvonix.lib.applet.page.editor.KeyboardEditText
import sdk.engine.applet.core.page.KeyboardHeightObserver

/**
 * The applet's own keyboard for number, digit and idcard inputs: keys 0-9, the type's extra key
 * (a point or an X) and delete, typing into the editor it serves.
 */
class KeyboardView(context: Context) : GridLayout(context) {

    private var observer: KeyboardHeightObserver? = null
    private var target: KeyboardEditText? = null
    val editText: KeyboardEditText? get() = target
    /**
     * The setter relabels the extra key; the initial "number" skips it, so the key starts blank
     * and does nothing.
     */
    var keyboardType: String = "number"
        set(value) {
            field = value
            extraKey.text = when (value) {
                "digit" -> "."
                "idcard" -> "X"
                else -> ""
            }
        }
    /**
     * Before the first layout height is 0, so four 54 dp rows are assumed: at density 2.0 that is
     * 432 px.
     */
    val keyboardHeight: Int get() = if (height > 0) height else (4 * 54 * resources.displayMetrics.density).toInt()
    private val extraKey: TextView

    init {
        columnCount = 3
        setBackgroundColor(0xffd1d5db.toInt())
        // Adding in this order fills rows 1-2-3, 4-5-6 and 7-8-9, then extra, 0 and delete.
        for (key in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")) key(key)
        extraKey = key("")
        key("0")
        key("⌫")
    }

    private fun key(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 22f
        setBackgroundColor(Color.WHITE)
        minHeight = (54 * resources.displayMetrics.density).toInt()
        setOnClickListener { type(this.text.toString()) }
        // Zero width with column weight 1 shares each row equally among its three keys.
        this@KeyboardView.addView(this, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply { width = 0 })
    }

    private fun type(key: String) {
        val target = target ?: return
        // selectionStart is -1 without a cursor, so typing then goes to the start of the text.
        val start = target.selectionStart.coerceAtLeast(0)
        when {
            key == "⌫" -> if (start > 0) target.text.delete(start - 1, start)
            key.isNotEmpty() -> target.text.insert(start, key)
        }
    }

    fun setEditText(editText: KeyboardEditText?) {
        target = editText
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    /** Shows the keyboard. */
    fun h() {
        visibility = View.VISIBLE
        observer?.onKeyboardHeightChanged(keyboardHeight, resources.configuration.orientation, true)
    }

    /** Hides the keyboard. */
    fun b() {
        // Hiding an already hidden keyboard reports nothing, so the observer hears 0 once.
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
        observer?.onKeyboardHeightChanged(0, resources.configuration.orientation, false)
    }
}
