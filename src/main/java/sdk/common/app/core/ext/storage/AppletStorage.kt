package sdk.common.app.core.ext.storage

import android.content.Context

/**
 * An applet's own switches, kept per applet on the device.
 */
class AppletStorage(context: Context, appId: String?) {

    private val prefs = context.getSharedPreferences("fin_applet_storage_${appId.orEmpty()}", Context.MODE_PRIVATE)

    fun isDebugEnabled(): Boolean = prefs.getBoolean("debug", false)

    fun setDebugEnabled(enabled: Boolean) = prefs.edit().putBoolean("debug", enabled).apply()
}
