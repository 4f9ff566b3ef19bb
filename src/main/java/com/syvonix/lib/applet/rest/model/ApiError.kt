/*
 * Holds an error body parsed by Gson and turns a response body into it, with null for blank or
 * unparseable text.
 */
package com.syvonix.lib.applet.rest.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.modules.common.gSon

/**
 * An error answer of the store: errcode names it, error says it for people.
 */
class ApiError(
    @SerializedName("errcode") var errcode: String? = "",
    @SerializedName("error") var error: String? = ""
) {
    @SerializedName("errorCode")
    var errorCode: Int? = null

    /**
     * Transient, so Gson neither reads nor writes it; it stays 0 unless set in code.
     */
    @Transient
    var httpStatusCode: Int = 0

    /**
     * Falls back to errcode when error is null or blank.
     */
    fun getErrorTitle(context: Context): String = error.takeUnless { it.isNullOrBlank() } ?: errcode.orEmpty()

    fun getErrorMsg(context: Context): String = error.takeUnless { it.isNullOrBlank() } ?: errcode.orEmpty()

    override fun toString(): String = "ApiError(errcode=$errcode, error=$error, http=$httpStatusCode)"

    companion object {
        @JvmStatic
        fun withError(error: String): ApiError = ApiError("", error)
    }
}

/**
 * A distinct JVM name is needed because this and the String? extension below would both compile to
 * getResponseError(String).
 */
@JvmName("parseResponseError")
fun getResponseError(body: String?): ApiError? = body.getResponseError()

fun String?.getResponseError(): ApiError? = try {
    if (isNullOrBlank()) null else gSon.fromJson(this, ApiError::class.java)
} catch (e: Exception) {
    null
}
