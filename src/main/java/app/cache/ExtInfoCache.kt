/*
 * Caches extended applet info by id under the "/finclipExtInfo" path, with Gson parsing and the
 * in-memory layer controlled by cacheEnabled.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

class ExtInfoCache(context: Context, cacheEnabled: Boolean) : EntityCache<FinAppletExtInfo>(context, cacheEnabled) {

    override fun keyOf(entity: FinAppletExtInfo): String = entity.id

    override fun parse(content: String): FinAppletExtInfo? = gson().fromJson(content, FinAppletExtInfo::class.java)

    override fun path(): String = "/finclipExtInfo"

}
