/*
 * Reports whether the active network is connected, answering false when the connectivity service
 * is unavailable or no network is active.
 */
package app.flags

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}

fun Context.isConnected(): Boolean = NetworkStatus.isConnected(this)
