/*
 * Turns a parsed list of path steps into one group that starts by clearing the path, closes it and
 * then fills it with the fill paint. If any child is a state step, a step goes first that resets
 * the canvas matrix to the context's plain x and y scale. The final step applies the last state's
 * matrix, draws, and then clears that state.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

/**
 * add a beginPath step at the start and a closePath step at the end when missing
 *
 * then fill the path
 */
internal class BeginPathFactory(private val outer: PathFactoryMap) :
    ((String, JSONArray) -> DrawStepGroup) {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        val children = outer.context.parse(data)
        val mutableList = children.toMutableList()
        if (children.isNotEmpty()) {
            // Only the first child is checked; a missing beginPath gets a reset step so segments
            // left by earlier groups are dropped.
            if (children[0].name != "beginPath") {
                mutableList.add(0, outer.context.thePath { _, _, path -> path.reset() })
            }
            // Inserted at index 0 after the reset step, so it runs before it.
            if (outer.context.hasAction(mutableList, "state")) {
                mutableList.add(
                    0, Canvas2DContext.CreateExtraAction.builder { Matrix() }.onDraw { canvas, _, m ->
                        canvas.getMatrix(m)
                        m.reset()
                        m.postScale(
                            outer.context.xScale,
                            outer.context.yScale
                        )
                        canvas.setMatrix(m)
                    }.createStep(outer.context)
                )
            }
            if (mutableList.last().name != "closePath") {
                mutableList.add(outer.context.thePath { _, _, path ->
                    path.close()
                })
            }
            mutableList.add(outer.context.thePath { canvas, paint, path ->
                outer.context.onDrawStates.lastState?.let {
                    val m = it.matrix
                    canvas.getMatrix(m)
                    m.reset()
                    // Scale, then skew, then translate; e.g. scaleX 1.5 with xScale 2 gives 3, and
                    // translateX 10 becomes 20.
                    m.postScale(it.scaleX * outer.context.xScale, it.scaleY * outer.context.yScale)
                    m.postSkew(it.skewX, it.skewY)
                    m.postTranslate(it.translateX * outer.context.xScale, it.translateY * outer.context.yScale)
                    canvas.setMatrix(m)
                }
                canvas.drawPath(path, paint.toFillPaint())
                // Cleared so a state affects only this one fill.
                outer.context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(mutableList).also { it.name = method }
    }

}
