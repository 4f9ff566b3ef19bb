/*
 * Orientation controller that adds nothing to the base controller's behavior.
 */
package app.orientation.default

import app.orientation.OrientationController
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class DefaultOrientation(activity: FinAppHomeActivity) : OrientationController(activity)
