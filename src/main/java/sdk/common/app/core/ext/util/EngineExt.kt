package sdk.common.app.core.ext.util

import org.json.JSONArray

/**
 * The view ids of a "[1,2]" list; null for no or unreadable text.
 */
fun parseViewIds(viewIds: String?): IntArray? {
    if (viewIds.isNullOrBlank()) return null
    return try {
        val array = JSONArray(viewIds)
        IntArray(array.length()) { array.getInt(it) }
    } catch (e: Exception) {
        null
    }
}

fun JSONArray.toStringList(): List<String> = (0 until length()).map { getString(it) }

inline fun <T> T?.orElse(other: () -> T): T = this ?: other()
