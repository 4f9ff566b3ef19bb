package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

class TempAppletCache(context: Context, cacheEnabled: Boolean) : EntityCache<FinApplet>(context, cacheEnabled) {

    /**
     * Same entity as AppletCache, but kept under a separate path.
     */
    override fun keyOf(entity: FinApplet): String = entity.id

    override fun parse(content: String): FinApplet? = gson().fromJson(content, FinApplet::class.java)

    override fun path(): String = "/tempapplet"

}
