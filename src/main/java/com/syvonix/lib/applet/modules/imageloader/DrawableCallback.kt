/*
 * Receives a drawable load's result: the drawable, or a failure.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onLoadSuccess(drawable: Drawable)
    fun onLoadFailure()
}
