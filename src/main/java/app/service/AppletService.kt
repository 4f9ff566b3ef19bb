/*
 * Declares what an applet runtime service exposes: its store and app configuration, helper and
 * download-cache objects, and operations to open applet pages, download or preload applets, ask
 * the user for confirmation and clear the cache.
 */
package app.service

import android.content.Context
import androidx.annotation.StringRes
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.model.AppletDownLoadInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.b

interface AppletService {
    val storeConfig: FinStoreConfig
    val finAppConfig: FinAppConfig
    val commonHelper: b
    val downloadCache: com.syvonix.lib.applet.k.b

    fun openAppletPage(context: Context, appId: String, appletSequence: String, extra: String, callback: FinCallback<String>)
    fun downloadApplets(context: Context, appIds: List<String>, preDownload: Boolean, callback: FinSimpleCallback<List<AppletDownLoadInfo>>)
    fun promptUser(context: Context, appId: String, hostAppId: String, type: Int, message: String, @StringRes messageRes: Int, callback: (Boolean) -> Unit)
    fun clearCache()
    fun preloadApplet(context: Context, appletSequence: String, callback: FinCallback<String>)

    /**
     * This empty companion object lets extension functions be declared on AppletService.Companion.
     */
    companion object
}
