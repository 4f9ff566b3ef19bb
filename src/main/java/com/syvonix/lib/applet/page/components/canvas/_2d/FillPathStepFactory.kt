/*
 * Produces a single path step that only resets the path when drawn, dropping its segments; the
 * method name and data are not read.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FillPathStepFactory(private val outer: PathFactoryMap) :
    ((String, JSONArray) -> DrawStep) {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return outer.context.thePath { _, _, path ->
            path.reset()
        }
    }

}
