/*
 * Keeps live pushers in a shared map keyed by id. The class named under the live-pusher key in the
 * host activity's native view class map is instantiated through its no-argument constructor and
 * stored until destroyed.
 */
package app.live.manager

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.main.FinAppHomeActivity

object LivePusherManager {

    /**
     * Returns the object itself, giving Java-style callers an instance accessor.
     */
    val instance: LivePusherManager
        get() = this

    val livePushers = mutableMapOf<String, ILivePusher>()

    fun createLivePusher(context: Context, livePusherId: String): ILivePusher? {
        try {
            val map = (context as FinAppHomeActivity).finAppletContainer.getNativeViewClassMap()
            val className = map?.get("live-pusher")
            className?.let {
                val livePusherClass = Class.forName(it)
                val livePusher = livePusherClass.newInstance() as ILivePusher
                livePushers[livePusherId] = livePusher
                return livePusher
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getLivePusher(livePusherId: String): ILivePusher? {
        return livePushers[livePusherId]
    }

    /**
     * An unknown id does nothing. Otherwise the entry is removed first, so getLivePusher no longer
     * finds this pusher while its destroy hook runs.
     */
    fun destroyLivePusher(context: Context, livePusherId: String, livePusherView: View) {
        livePushers.remove(livePusherId)
            ?.onDestroyLivePusher(context, livePusherId, livePusherView)
    }
}
