/*
 * Abstract base for the home screen's applet state classes, built on AbsFinAppletState.
 */
package app.home.state

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState

abstract class AppletState(activity: FinAppHomeActivity) : AbsFinAppletState(activity)
