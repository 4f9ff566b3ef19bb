/*
 * The lifecycle callbacks a container passes to its current named state.
 */
package app.context.runtime.core.applet.state

interface AppletState {
    val name: String
    fun onContainerCreate()
    fun onContainerStart()
    fun onContainerResume()
    fun onContainerPause()
    fun onContainerStop()
    fun onContainerDestroy()
}
