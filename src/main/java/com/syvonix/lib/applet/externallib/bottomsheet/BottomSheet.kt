/*
 * Builds the whole sheet in its constructor: a white vertical list with one centred text row per
 * menu item, placed at the bottom of the window at full width. The Builder collects the items and
 * a listener, then makes and shows a new sheet. The listener hears when the sheet is shown, when a
 * row is picked and when it is dismissed. dismissEvent carries whether the close came from a pick.
 */
package com.syvonix.lib.applet.externallib.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A dialog at the bottom of the screen listing menu items; picking one reports it and closes the
 * sheet. Dismiss events: DISMISS_EVENT_ITEM after a pick, DISMISS_EVENT_CANCEL otherwise.
 */
class BottomSheet private constructor(context: Context, style: Int, items: List<MenuItem>, private val listener: BottomSheetListener?) :
    Dialog(context, style) {

    /**
     * Stays CANCEL unless a row is tapped; the dismiss listener reads it.
     */
    private var dismissEvent = DISMISS_EVENT_CANCEL

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        items.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                // The padding values are pixels, not dp.
                setPadding(0, 32, 0, 32)
                setOnClickListener {
                    // Set before dismiss so the dismiss listener reports ITEM. The pick is
                    // reported before the sheet closes.
                    dismissEvent = DISMISS_EVENT_ITEM
                    listener?.onSheetItemSelected(this@BottomSheet, item, null)
                    dismiss()
                }
            })
        }
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnShowListener { listener?.onSheetShown(this, null) }
        setOnDismissListener { listener?.onSheetDismissed(this, null, dismissEvent) }
    }

    class Builder @JvmOverloads constructor(private val context: Context, private val style: Int = 0) {
        private var items: List<MenuItem> = emptyList()
        private var listener: BottomSheetListener? = null

        fun setMenuItems(items: List<MenuItem>) = apply { this.items = items }

        fun setListener(listener: BottomSheetListener) = apply { this.listener = listener }

        /**
         * Each call makes and shows a new sheet. With no items set, the sheet shows an empty list.
         */
        fun show(): BottomSheet = BottomSheet(context, style, items, listener).also { it.show() }
    }

    companion object {
        const val DISMISS_EVENT_CANCEL = 0
        const val DISMISS_EVENT_ITEM = 1
    }
}
