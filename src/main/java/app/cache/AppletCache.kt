/*
 * Caches applets by id under the "/applet" path and parses stored JSON with Gson. The cacheEnabled
 * flag controls the in-memory layer.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

class AppletCache(context: Context, cacheEnabled: Boolean) : EntityCache<FinApplet>(context, cacheEnabled) {

    override fun keyOf(entity: FinApplet): String = entity.id

    override fun parse(content: String): FinApplet? = gson().fromJson(content, FinApplet::class.java)

    override fun path(): String = "/applet"

}
