package com.syvonix.lib.applet.store.base

import android.content.Context

/**
 * A list of entities kept as files; query gives those whose key starts with the id (all for "").
 */
abstract class ListDao<T>(context: Context) : RenderingCacheDao<T>(context) {

    fun insert(entity: T) = save(entity)

    fun add(entity: T) = save(entity)

    open fun saveAll(entity: List<T>) {
        clear()
        entity.forEach { save(it) }
    }

    open fun query(id: String): List<T>? = all().filter { keyOf(it).startsWith(id) }
}
