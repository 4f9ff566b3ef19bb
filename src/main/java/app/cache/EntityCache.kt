/*
 * Puts a synchronized in-memory map in front of the RenderingCacheDao store, keyed by keyOf.
 * Writes go to both layers, and reads check the map first, filling it from the store on a miss.
 * With cacheEnabled false, save skips the map and get reads only the store.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.store.base.RenderingCacheDao
import java.util.Collections
import java.util.HashMap

abstract class EntityCache<T>(context: Context, private val cacheEnabled: Boolean = true) : RenderingCacheDao<T>(context) {

    private val cacheMap = Collections.synchronizedMap(HashMap<String, T>())

    @Synchronized
    override fun clear() {
        cacheMap.clear()
        super.clear()
    }

    @Synchronized
    override fun save(entity: T) {
        if (cacheEnabled) {
            cacheMap[keyOf(entity)] = entity
        }
        super.save(entity)
    }

    @Synchronized
    override fun remove(id: String) {
        cacheMap -= id
        super.remove(id)
    }

    @Synchronized
    override fun get(id: String): T? {
        if (!cacheEnabled) {
            return super.get(id)
        }
        // A null from the store is not cached, so a missing id goes back to the store on every
        // call.
        return cacheMap[id] ?: super.get(id)?.also {
            cacheMap[id] = it
        }
    }

    /**
     * Reads from the backing store when [fromStore] is set (refreshing the cache),
     * otherwise goes through the cache.
     */
    @Synchronized
    fun queryCached(id: String, fromStore: Boolean): T? {
        // This writes the map even when cacheEnabled is false.
        return if (fromStore) {
            super.get(id)?.also {
                cacheMap[id] = it
            }
        } else {
            get(id)
        }
    }

}
