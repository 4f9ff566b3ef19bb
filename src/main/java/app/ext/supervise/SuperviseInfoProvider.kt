package app.ext.supervise

import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.modules.common.IdentifierManager

/** The device facts the supervise API reports: who the device is and what it runs. */
class SuperviseInfoProvider(private val context: Context) {

    class SuperviseInfo(val deviceId: String, val brand: String, val model: String, val systemVersion: String, val packageName: String)

    fun getSuperviseInfo(): SuperviseInfo =
        SuperviseInfo(IdentifierManager(context).deviceId, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, context.packageName)
}
