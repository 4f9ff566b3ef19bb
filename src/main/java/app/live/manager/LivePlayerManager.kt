/*
 * Keeps live players in a shared map keyed by id. Creation looks up the class registered under the
 * live-player key in the host activity's native view class map and builds it by reflection.
 * Destruction removes the entry before calling the player's destroy hook.
 */
package app.live.manager

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.main.FinAppHomeActivity

object LivePlayerManager {

    val livePlayers = mutableMapOf<String, ILivePlayer>()

    /**
     * Any failure yields null, including a context that is not that activity, a missing mapping or
     * a failed instantiation. A duplicate id overwrites the earlier entry.
     */
    fun createLivePlayer(context: Context, livePlayerId: String): ILivePlayer? {
        try {
            val map = (context as FinAppHomeActivity).finAppletContainer.getNativeViewClassMap()
            val className = map?.get("live-player")
            className?.let {
                val livePlayerClass = Class.forName(it)
                val livePlayer = livePlayerClass.newInstance() as ILivePlayer
                livePlayers[livePlayerId] = livePlayer
                return livePlayer
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getLivePlayer(livePlayerId: String): ILivePlayer? {
        return livePlayers[livePlayerId]
    }

    fun destroyLivePlayer(context: Context, livePlayerId: String, livePlayerView: View) {
        livePlayers.remove(livePlayerId)?.onDestroyLivePlayer(context, livePlayerId, livePlayerView)
    }
}
