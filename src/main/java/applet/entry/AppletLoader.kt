/*
 * Lists the ways a host can bring an applet up: launch, reopen, preload, start, relaunch, reset,
 * or open through the manager path.
 */
package applet.entry

import com.syvonix.lib.applet.client.FinAppInfo

interface AppletLoader {

    fun launchApplet(finAppInfo : FinAppInfo)

    fun reopenApplet(finAppInfo : FinAppInfo)

    fun preloadApplet(finAppInfo : FinAppInfo)

    fun startApplet(finAppInfo : FinAppInfo)

    fun relaunchApplet(finAppInfo : FinAppInfo)

    fun resetApplet(finAppInfo : FinAppInfo)

    fun openFromManager(finAppInfo : FinAppInfo)

}
