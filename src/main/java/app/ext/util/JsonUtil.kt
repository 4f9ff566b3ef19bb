package app.ext.util

import org.json.JSONArray

object JsonUtil {

    @JvmStatic
    fun getInt(array: JSONArray, index: Int): Int = array.optInt(index)
}
