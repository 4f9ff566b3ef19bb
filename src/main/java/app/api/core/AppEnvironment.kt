/*
 * Describes what an API environment exposes: the applet context, its configuration and per-event
 * listeners that receive an AppServer.
 */
package app.api.core

import app.aidl.AppServer
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContext

interface AppEnvironment {
    val appContext: FinAppContext
    val appConfig: AppConfig
    fun addEventListener(event: String, listener: (server: AppServer) -> Any?)
}
