package com.dalsalor.yiyuan.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonUtils {
    companion object {
        private val gson = Gson()

        /** The parsed value, or null when the text is not of that type. */
        @JvmStatic
        fun <T> fromJson(json: String?, type: TypeToken<T>): T? = try {
            gson.fromJson<T>(json, type.type)
        } catch (e: Exception) {
            null
        }

        /** The parsed value, or null when the text is not of that class. */
        @JvmStatic
        fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)
    }
}
