/*
 * Keeps the last list saved or queried in memory on top of ListDao.
 */
package app.cache

import android.content.Context
import com.syvonix.lib.applet.store.base.ListDao

abstract class ListCache<T>(context: Context, private val cacheEnabled: Boolean = true) : ListDao<T>(context) {

    private var cachedList: List<T>? = null

    override fun remove(id: String) {
        // Any remove drops the whole cached list, so the next query reloads from the store.
        cachedList = null
        super.remove(id)
    }

    override fun saveAll(entity: List<T>) {
        if (cacheEnabled) {
            cachedList = entity
        }
        super.saveAll(entity)
    }

    override fun query(id: String): List<T>? {
        val query = { super.query(id) }
        // A null store result is not cached and is read again on each query.
        return if (cacheEnabled) cachedList ?: query().also { cachedList = it } else query()
    }

}
