/*
 * Wraps a parsed list of sub-steps into one named group and frames them with setup and stroke
 * steps. It may prepend a path reset and a scale-only canvas matrix, then always appends a final
 * step. That step applies the context's last recorded state, strokes the shared path and clears
 * the state.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

internal class PathStepGroupFactory(
    val context: Canvas2DContext
) : (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        // The parsed steps are copied into a mutable list so steps can be inserted; when it is
        // empty, no extra steps are added and the group is returned empty.
        val steps = ArrayList(context.parse(data))
        if (steps.isNotEmpty()) {
            // make sure the group starts from a fresh path
            if (steps[0].name != "beginPath") {
                // Without beginPath first, a reset step runs so segments from earlier groups are
                // not stroked again.
                steps.add(0, context.thePath { _, _, path ->
                    path.reset()
                })
            }

            // 处理 setTransform，translate ...
            if (context.hasAction(steps, "state")) {
                // This is inserted at index 0 after the reset, so the scale-only matrix is set up
                // before even the path reset runs.
                steps.add(0, Canvas2DContext.CreateExtraAction.builder {
                    Matrix()
                }.onDraw setCanvasMatrix@{ canvas, _, matrix ->
                    canvas.getMatrix(matrix)
                    matrix.reset()
                    matrix.postScale(context.xScale, context.yScale)
                    canvas.setMatrix(matrix)
                }.createStep(context))
            }
            // The final step strokes the path that was built by the steps before it.
            steps.add(context.thePath action@{ canvas, paint, path ->
                val state = context.onDrawStates.lastState
                if (state != null) {
                    val matrix = state.matrix
                    canvas.getMatrix(matrix)
                    matrix.reset()
                    // Order matters: scale, then skew, then translate, with the translation
                    // multiplied by the context scale, e.g. translateX 10 with xScale 2 moves by
                    // 20.
                    matrix.postScale(
                        state.scaleX * context.xScale,
                        state.scaleY * context.yScale
                    )
                    matrix.postSkew(state.skewX, state.skewY)
                    matrix.postTranslate(
                        state.translateX * context.xScale,
                        state.translateY * context.yScale
                    )
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toStrokePaint())
                // Clearing the state makes it apply to this one stroke only.
                context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(steps).also {
            it.name = method
        }
    }
}
