/*
 * Produces a single path step that closes the current contour when drawn; the method name and JSON
 * data are ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ClosePathStepFactory(private val outer: PathFactoryMap) :
    ((String, JSONArray) -> DrawStep) {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return outer.context.thePath { _, _, path ->
            path.close()
        }
    }

}
