/*
 * Keeps applet usage records in a cached list. Each record is built from an applet's last-use time
 * and use count plus a user id.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletCache(context: Context, cacheEnabled: Boolean) : ListCache<UsedApplet>(context, cacheEnabled) {

    /**
     * Appending userId gives one record per applet per user; a null userId leaves the key as the
     * bare id.
     */
    override fun keyOf(entity: UsedApplet): String = entity.id + (entity.userId ?: "")

    override fun parse(content: String): UsedApplet? = gson().fromJson(content, UsedApplet::class.java)

    override fun path(): String = "/usedapplet"

    fun recordUsed(applet: FinApplet, userId: String) {
        insert(UsedApplet(applet.id, applet.timeLastUsed, applet.numberUsed, userId))
    }

}
