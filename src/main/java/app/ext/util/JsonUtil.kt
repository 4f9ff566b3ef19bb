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
}

fun JSONObject.isEmpty(): Boolean = length() == 0
