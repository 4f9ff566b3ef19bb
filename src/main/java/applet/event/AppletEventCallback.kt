/*
 * Receives applet events by name, with a flag and optional parameters.
 */
package applet.event

interface AppletEventCallback {

    fun onEvent(name : String , flag : Boolean, params: Map<String, Any?>? = null)
}
