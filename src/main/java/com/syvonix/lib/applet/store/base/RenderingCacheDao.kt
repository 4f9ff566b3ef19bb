/*
 * Stores each entity as gson() JSON in its own file, named by the URL-encoded key, and reads it
 * back through the subclass's parse. dir() creates the folder on every call. all() lists files
 * oldest first by modification time and drops any that parse turns into null.
 */
package com.syvonix.lib.applet.store.base

import android.content.Context
import com.google.gson.Gson
import com.syvonix.lib.applet.modules.common.gSon
import java.io.File
import java.net.URLEncoder

/**
 * Entities kept as one JSON file each, under files/applet_store + path(), named by their key.
 */
abstract class RenderingCacheDao<T>(context: Context) {

    private val root = File(context.filesDir, "applet_store")

    abstract fun keyOf(entity: T): String

    abstract fun parse(content: String): T?

    abstract fun path(): String

    fun gson(): Gson = gSon

    protected fun dir(): File = File(root, path()).also { it.mkdirs() }

    /**
     * Example: key a/b is stored as a%2Fb.json.
     */
    private fun file(id: String) = File(dir(), URLEncoder.encode(id, "UTF-8") + ".json")

    open fun save(entity: T) {
        file(keyOf(entity)).writeText(gson().toJson(entity))
    }

    open fun get(id: String): T? = file(id).takeIf { it.exists() }?.let { parse(it.readText()) }

    open fun remove(id: String) {
        file(id).delete()
    }

    open fun clear() {
        dir().listFiles()?.forEach { it.delete() }
    }

    open fun all(): List<T> = dir().listFiles()?.sortedBy { it.lastModified() }?.mapNotNull { parse(it.readText()) }.orEmpty()
}
