/*
 * Empties the given list first, then calls onRecycle on every step from a snapshot copy, so the
 * list is already cleared when each step is recycled.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

object ReleaseDrawSteps : (MutableList<out DrawStep>) -> Unit by {
    ArrayList(it).also { raw ->
        it.clear()
    }.forEach { step ->
        step.onRecycle()
    }
}
