/*
 * Stores rendering caches by id under the "/renderingcache" path through RenderingCacheDao
 * directly. Unlike the EntityCache subclasses, it adds no in-memory map.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.RenderingCache
import com.syvonix.lib.applet.store.base.RenderingCacheDao

class RenderingCacheStore(context: Context) : RenderingCacheDao<RenderingCache>(context) {

    override fun keyOf(entity: RenderingCache): String = entity.id

    override fun parse(content: String): RenderingCache? = gson().fromJson(content, RenderingCache::class.java)

    override fun path(): String = "/renderingcache"

}
