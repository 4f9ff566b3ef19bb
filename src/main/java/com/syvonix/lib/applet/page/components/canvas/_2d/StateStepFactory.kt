/*
 * Makes a named step that reads six numbers from the first JSON object and stores them as the
 * context's last state, which later fill and clip steps apply and clear.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class StateStepFactory(private val outer: PathFactoryMap) :
    ((String, JSONArray) -> DrawStep) {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return outer.context.thePath({
            data.getJSONObject(0).run {
                // Missing keys give NaN, because optDouble is called without a fallback.
                val a = optDouble("a").toFloat()
                val b = optDouble("b").toFloat()
                val c = optDouble("c").toFloat()
                val d = optDouble("d").toFloat()
                val e = optDouble("e").toFloat()
                val f = optDouble("f").toFloat()
                // The values are passed in the order a, d, c, b, e, f.
                Canvas2DContext.State(a, d, c, b, e, f)
            }
        }, { _, _, path, params ->
            outer.context.onDrawStates.lastState?.let {
                // A state still pending from an earlier step is applied to the path through its
                // matrix before it is replaced.
                path.transform(it.matrix)
            }
            outer.context.onDrawStates.lastState = params
        }).also { it.name = method }
    }

}
