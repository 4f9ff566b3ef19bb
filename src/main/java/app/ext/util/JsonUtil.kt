package app.ext.util

import org.json.JSONArray
import org.json.JSONObject

object JsonUtil {

    @JvmStatic
    fun getInt(array: JSONArray?, index: Int): Int = array?.optInt(index) ?: 0

    @JvmStatic
    fun isEmpty(json: JSONObject?): Boolean = json == null || json.length() == 0

    @JvmStatic
    fun getString(json: JSONObject?, key: String, defaultValue: String): String = json?.optString(key, defaultValue) ?: defaultValue

    /** A key of a JSON text; the default when the text is no JSON object. */
    @JvmStatic
    fun getString(json: String?, key: String, defaultValue: String): String =
        getString(runCatching { JSONObject(json ?: "") }.getOrNull(), key, defaultValue)
}

fun JSONObject.isEmpty(): Boolean = length() == 0
