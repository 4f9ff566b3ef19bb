/*
 * Makes a menu item from an id, a title and an optional icon, in group 0, with the id also used as
 * the item's ordering.
 */
package com.syvonix.lib.applet.externallib.bottomsheet.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.view.menu.ActionMenuItem

/** One row of a BottomSheet. */
@SuppressLint("RestrictedApi")
class BottomSheetMenuItem(context: Context, id: Int, title: CharSequence, icon: Drawable?) :
    ActionMenuItem(context, 0, id, 0, id, title) {
    init {
        setIcon(icon)
    }
}
