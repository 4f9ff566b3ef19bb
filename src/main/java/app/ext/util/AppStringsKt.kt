/*
 * String helpers for file paths, applet display text, URL kinds, and page paths that carry an
 * .html suffix and a query string. Each function is stateless and uses only its receiver and
 * arguments. The one exception is formatAppletText, which reads the configured applet text from
 * FinAppEnv or FinAppClient, depending on whether the app runs in multiple processes.
 */
@file:JvmName("AppStringsKt")

package app.ext.util

import android.text.TextUtils
import android.util.Patterns
import app.context.FinAppEnv
import com.syvonix.lib.applet.client.FinAppClient

/**
 * Strips the directory first, so dots in folder names are ignored: "a.b/file.tar.gz" gives "gz",
 * while "a.b/file" gives null.
 */
internal fun String.getFileExtension(): String? {
    return substringAfterLast("/").substringAfterLast(".", "").takeIf { it.isNotBlank() }
}

/**
 * A null receiver or a non-positive length returns the receiver unchanged; "hello" with 3 gives
 * "hel", and with 10 gives the whole string.
 */
internal fun String?.truncate(length: Int): String? {
    if (this == null || length <= 0) return this
    return substring(0, this.length.coerceAtMost(length))
}

/**
 * Only null and "" fall back to the default; a blank string such as " " is returned as is.
 */
internal fun String?.orDefault(defaultValue: String): String {
    if (TextUtils.isEmpty(this)) {
        return defaultValue
    }
    return this!!
}

internal fun String?.orDefaultWith(defaultValueProvider: (String?) -> String): String {
    if (TextUtils.isEmpty(this)) {
        return defaultValueProvider.invoke(this)
    }
    return this!!
}

internal fun CharSequence?.isFinFileUrl() = if (this == null) false else this.startsWith("finfile://")

fun String.getFileName(): String? {
    return substringAfterLast("/").takeIf { it.isNotBlank() }
}

fun String.replaceAppletName(appletName: String?): String {
    if (appletName != null) {
        return this.replace("小程序", appletName)
    }
    return this
}

internal fun CharSequence?.hasText(): Boolean {
    return this != null && !TextUtils.isEmpty(this)
}

/**
 * The marker text is swapped for the configured applet text only when both are present, and a null
 * receiver yields "". If replaceText is given, its occurrences are first hidden behind a
 * placeholder so any marker inside it survives, then restored afterwards.
 */
fun String?.formatAppletText(replaceText: String? = null): String {
    val appletText = if (FinAppEnv.isMultiProcess()) {
        FinAppEnv.requireConfig().appletText
    } else {
        FinAppClient.finAppConfig?.appletText
    }
    if (this != null && this.contains("小程序") && !appletText.isNullOrBlank()) {
        var realResultStr: String = this
        if (!replaceText.isNullOrEmpty()) {
            val protectStr = "!@#"
            realResultStr = realResultStr.replace(replaceText, protectStr)
        }
        realResultStr = realResultStr.replace("小程序", appletText)
        if (!replaceText.isNullOrEmpty()) {
            realResultStr = realResultStr.replace("!@#", replaceText)
        }
        return realResultStr
    }
    return this.orEmpty()
}

internal fun String?.isCurlyTemplate(): Boolean {
    return !this.isNullOrBlank() && this.startsWith("{") && this.endsWith("}")
}

internal fun String?.isWebSocketUrl(): Boolean {
    if (this == null) {
        return false
    }

    // True exactly when the text starts with "ws:" or "wss:", compared case-sensitively.
    return !(!this.startsWith("ws:") && !this.startsWith("wss:"))
}

internal fun String?.isWebUrl(): Boolean {
    if (this == null) {
        return false
    }
    return Patterns.WEB_URL.matcher(this).matches()
}

const val HTML_SUFFIX = ".html"

fun String?.getHtmlPageName(): String {
    if (this.isNullOrBlank()) return ""
    val withoutQuery = this.substringBefore("?")
    val pageName = withoutQuery.removeSuffix(HTML_SUFFIX)
    return if (pageName.isBlank()) "" else pageName
}

fun String?.withHtmlSuffix(): String {
    if (this.isNullOrBlank()) return ""
    val withoutQuery = this.substringBefore("?")
    if (withoutQuery.isBlank()) return ""
    return if (withoutQuery.endsWith(HTML_SUFFIX)) withoutQuery else "$withoutQuery$HTML_SUFFIX"
}

fun String.parseQuery(): Map<String, String> {
    return this.split("&").mapNotNull {
        // Pairs that do not split into exactly two parts are dropped: "a=1&b&c=x=y" gives only
        // a=1. A repeated key keeps its last value, and nothing is URL-decoded.
        val (key, value) = it.split("=").takeIf { it.size == 2 } ?: return@mapNotNull null
        key to value
    }.toMap()
}

fun String?.removeHtmlSuffix(): String {
    if (this.isNullOrBlank()) return ""
    // Removes every occurrence, not only a trailing one: "a.html/b.html" becomes "a/b".
    return this.replace(HTML_SUFFIX, "")
}

fun String?.removeQuery(): String {
    if (this.isNullOrBlank()) return ""
    return this.substringBefore("?")
}

fun String?.orEmpty(): String {
    return this ?: ""
}
