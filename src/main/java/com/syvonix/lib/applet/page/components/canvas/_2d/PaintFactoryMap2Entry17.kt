/*
 * Maps a canvas composite-operation name in the first argument to an Android PorterDuff mode. It
 * then builds a DrawStep that installs that mode on the paint as a transfer mode. The builder
 * lambda produces a PorterDuffXfermode, and the draw callback only passes it to setXfermode.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext.CreateExtraAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PaintFactoryMap2Entry17(private val factoryMap: PaintFactoryMap) : Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return CreateExtraAction.builder {
            // Matching is exact and case-sensitive, so "Source-In" falls to the else branch. For
            // example, "lighter" becomes ADD, and "copy" becomes SRC, which replaces the
            // destination instead of blending with it.
            val mode = when (data.optString(0)) {
                "source-over" -> PorterDuff.Mode.SRC_OVER
                "source-in" -> PorterDuff.Mode.SRC_IN
                "source-out" -> PorterDuff.Mode.SRC_OUT
                "destination-in" -> PorterDuff.Mode.DST_IN
                "destination-out" -> PorterDuff.Mode.DST_OUT
                "destination-over" -> PorterDuff.Mode.DST_OVER
                "destination-atop" -> PorterDuff.Mode.DST_ATOP
                "lighter" -> PorterDuff.Mode.ADD
                "xor" -> PorterDuff.Mode.XOR
                "source-atop" -> PorterDuff.Mode.SRC_ATOP
                "darken" -> PorterDuff.Mode.DARKEN
                "lighten" -> PorterDuff.Mode.LIGHTEN
                "multiply" -> PorterDuff.Mode.MULTIPLY
                "screen" -> PorterDuff.Mode.SCREEN
                "overlay" -> PorterDuff.Mode.OVERLAY
                "copy" -> PorterDuff.Mode.SRC
                else -> {
                    // Unknown, empty or missing names fall back to SRC_OVER, which draws over
                    // the destination like "source-over".
                    PorterDuff.Mode.SRC_OVER
                }
            }
            // The chosen mode is wrapped in a new PorterDuffXfermode here, so onDraw gets an
            // object ready for setXfermode.
            PorterDuffXfermode(mode)
        }
            .onDraw { _, paint, mode -> paint.setXfermode(mode) }
            .createStep(factoryMap.context)
    }
}
