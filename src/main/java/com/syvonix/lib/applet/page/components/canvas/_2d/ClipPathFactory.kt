/*
 * Builds a group that turns the parsed path steps into a canvas clip instead of a fill. Like the
 * beginPath group, it may put a scale-only matrix step first when a state step is present, and it
 * appends a closePath when none is found. The last step saves the canvas, applies the last state's
 * matrix, clips, then resets the path and clears the state. The clip path is reset before parsing,
 * and the first save count is recorded in the context.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

internal class ClipPathFactory(private val outer: PathFactoryMap) :
    ((String, JSONArray) -> DrawStepGroup) {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        // The flag is true only while the children are being parsed.
        outer.context.isClipping = true
        outer.context.clipPath.reset()
        val children = outer.context.parse(data).toMutableList()
        if (children.isNotEmpty()) {
            if (outer.context.hasAction(children, "state")) {
                children.add(
                    0, Canvas2DContext.CreateExtraAction.builder {
                        Matrix()
                    }.onDraw { canvas, _, m ->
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
            // Unlike the beginPath group, a closePath anywhere in the list skips this step.
            if (!outer.context.hasAction(children, "closePath")) {
                if (children.last().name != "closePath") {
                    children.add(outer.context.thePath { _, _, path ->
                        path.close()
                    })
                }
            }
            children.add(outer.context.thePath { canvas, _, path ->
                val sc = canvas.save()
                // keep the save count of the first clip
                if (outer.context.clipSaveCount < 0) {
                    outer.context.clipSaveCount = sc
                }
                outer.context.onDrawStates.lastState?.let {
                    val m = it.matrix
                    canvas.getMatrix(m)
                    m.reset()
                    m.postScale(it.scaleX * outer.context.xScale, it.scaleY * outer.context.yScale)
                    m.postSkew(it.skewX, it.skewY)
                    m.postTranslate(it.translateX * outer.context.xScale, it.translateY * outer.context.yScale)
                    canvas.setMatrix(m)
                }
                canvas.clipPath(path)
                // Reset after clipping so the next path starts empty; this step does not restore
                // the save it made.
                path.reset()
                outer.context.onDrawStates.lastState = null
            })
        }
        outer.context.isClipping = false
        return DrawStepGroup(children).also { it.name = method }
    }

}
