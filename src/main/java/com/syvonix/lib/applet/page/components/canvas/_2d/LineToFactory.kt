/*
 * Builds a lineTo draw step from a JSON argument array through the owner's context, ignoring the
 * command name.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class LineToFactory(
    private val owner: PathFactoryMap
) : (String, JSONArray) -> DrawStep by { _, data ->
    owner.context.thePath(
        LineToParams(data),
        LineToAction
    )
}
