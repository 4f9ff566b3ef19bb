/*
 * Reads one int or string field from a JSON object text. It gives 0 or an empty string when the
 * input or key is empty, the text is not a parseable object, or the key is absent.
 */
package app.common.helpers

import org.json.JSONException
import org.json.JSONObject

/**
 * 用于解析 JSON 字符串中的参数
 */
object JsonParamUtils {

    fun getInt(params: String, key: String): Int {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                val jsonObject = JSONObject(params)
                // optInt also falls back to 0 when the value is present but not numeric.
                return jsonObject.optInt(key, 0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getString(params: String, key: String): String {
        try {
            if (StringUtils2.isNotEmpty(params) && StringUtils2.isNotEmpty(key)) {
                val jsonObject = JSONObject(params)
                return jsonObject.optString(key, "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
