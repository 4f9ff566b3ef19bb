/*
 * Start-phase state that calls onCreate as soon as it is constructed.
 */
package app.home.state

import com.syvonix.lib.applet.main.FinAppHomeActivity

class StartState(activity: FinAppHomeActivity) : AppletState(activity) {
    init {
        onCreate()
    }
}
