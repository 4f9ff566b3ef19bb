/*
 * Decides whether a URL may be used for downloads, uploads, requests, sockets or in-page
 * navigation by matching it against the applet's runtime domain configuration. It also hands
 * non-web URLs to other apps through intents. The four per-type check methods and checkUrl all
 * funnel into checkDomain. checkDomain records the last URL per type, skips checking for temporary
 * and unconfigured local applets, and then applies the blacklist before the whitelist and the
 * type's own list. matchDomain compares scheme, wildcard host and port for those lists. openUrl is
 * separate and uses replaceScheme and getBody to reshape sms and mailto links.
 */
package com.syvonix.lib.applet.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import java.net.URLDecoder

/**
 * When isTemp is true every check returns LEGAL, though the URL is still recorded.
 */
class DomainChecker(
        private val appContext: FinAppContext,
        private val appRuntimeDomain: AppRuntimeDomain?,
        private val isTemp: Boolean
) {
    /**
     * Last URL passed to checkDomain for each type key, read back by getCheckedUrl; a later check
     * of the same type overwrites it.
     */
    private val checkedUrls = mutableMapOf<String, String?>()

    fun checkDownloadUrl(url: String?): DomainResult {
        return checkDomain("download", appRuntimeDomain?.service?.download, url)
    }

    fun checkUploadUrl(url: String?): DomainResult {
        return checkDomain("upload", appRuntimeDomain?.service?.upload, url)
    }

    fun checkRequestUrl(url: String?): DomainResult {
        return checkDomain("request", appRuntimeDomain?.service?.request, url)
    }

    fun checkSocketUrl(url: String?): DomainResult {
        return checkDomain("socket", appRuntimeDomain?.service?.socket, url)
    }

    fun checkUrl(url: String?): DomainResult {
        // Only http and https URLs go through the business list; anything else, including null, is
        // LEGAL without being recorded in checkedUrls.
        return if (URLUtil.isNetworkUrl(url)) {
            return checkDomain("business", appRuntimeDomain?.business?.domains, url)
        } else {
            DomainResult.LEGAL
        }
    }

    fun checkDomain(type: String, domains: List<String>?, url: String?): DomainResult {
        FLog.d("DomainChecker", "checkDomain : $type $domains $url")
        // Recorded before the early returns, so getCheckedUrl reflects the attempt even when
        // checking is bypassed.
        checkedUrls[type] = url
        if (isTemp) {
            return DomainResult.LEGAL
        }

        if (appContext.isLocalApplet && appRuntimeDomain == null) {
            return DomainResult.LEGAL
        }
        return when {
            // The literal text "null" is treated like a missing URL.
            url.isNullOrBlank() || url == "null" -> DomainResult.ILLEGAL_NOT_IN_DOMAIN_LIST
            // The blacklist is tested first, so a blacklisted host is rejected even when the
            // whitelist allows everything.
            matchDomain(url, appRuntimeDomain?.blacklist?.domains) -> {
                FLog.d("DomainChecker", "url in blacklist").let { DomainResult.ILLEGAL_IN_BLACKLIST }
            }
            // Only an entry that is exactly ".*" opens the whitelist to every URL; it is compared
            // as a list element, not applied as a pattern.
            appRuntimeDomain?.whitelist?.domains?.contains(".*") == true -> {
                FLog.d("DomainChecker", "url is legal").let { DomainResult.LEGAL }
            }
            // The type list and the whitelist are merged, so a whitelisted host passes for every
            // type.
            matchDomain(url,
                    (domains ?: emptyList()) + ((appRuntimeDomain?.whitelist?.domains)
                            ?: emptyList())) -> FLog.d(
                    "DomainChecker",
                    "url is legal").let { DomainResult.LEGAL }
            else -> {
                FLog.d("DomainChecker", "url not in domain list")
                DomainResult.ILLEGAL_NOT_IN_DOMAIN_LIST
            }
        }
    }

    fun replaceScheme(url: String, oldScheme: String, newScheme: String): String {
        var replaced = url.replace(oldScheme, newScheme)
        val position = replaced.indexOf("?")
        // Make sure the query part starts with '?' rather than '&'
        if (position == -1 || position > replaced.indexOf("&")) {
            replaced = replaced.replaceFirst("&", "?")
        }
        return replaced
    }

    /**
     * Returns true when the URL was handed to an intent, even if starting the activity threw,
     * since the exception is only logged. It also returns true for anything not starting with
     * "http" and not equal to "about:blank"; otherwise it returns false.
     */
    fun openUrl(context: Context, url: String): Boolean {
        if (url.startsWith("tel:")) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        if (url.startsWith("sms:")) {
            try {
                val replacedUrl = replaceScheme(url, "sms://", "sms:")
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(replacedUrl))
                intent.putExtra("sms_body", getBody(replacedUrl))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        if (url.startsWith("mailto:")) {
            try {
                val replacedUrl = replaceScheme(url, "mailto://", "mailto:")
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(replacedUrl))
                intent.putExtra(Intent.EXTRA_TEXT, getBody(replacedUrl))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        val routerUrlPrefix = context.getString(R.string.fin_applet_router_url_scheme)
        if (url.startsWith(routerUrlPrefix) || url.startsWith("alipay") || url.startsWith("weixin")) {
            try {
                val intent = Intent().setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }
        // Schemes from finAppInfo take priority. finAppConfig.schemes is consulted only when the
        // finAppInfo list is null, so an empty finAppInfo list still blocks the fallback.
        return if (appContext.finAppInfo.schemes != null) {
            val matchScheme =
                appContext.finAppInfo.schemes?.firstOrNull { url.startsWith(it) } != null
            when {
                matchScheme -> {
                    try {
                        val intent = Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FLog.e(
                            "DomainChecker",
                            "start intent with url : $url failed, ${e.localizedMessage}"
                        )
                    }
                    true
                }
                else -> !url.startsWith("http") && url != "about:blank"
            }
        } else {
            if (appContext.finAppConfig.schemes != null) {
                val matchScheme =
                    appContext.finAppConfig.schemes?.firstOrNull { url.startsWith(it) } != null
                when {
                    matchScheme -> {
                        try {
                            val intent =
                                Intent().setAction(Intent.ACTION_VIEW)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                                        Uri.parse(url)
                                    )
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FLog.e(
                                "DomainChecker",
                                "start intent with url : $url failed, ${e.localizedMessage}"
                            )
                        }
                        true
                    }
                    else -> !url.startsWith("http") && url != "about:blank"
                }
            } else {
                !url.startsWith("http") && url != "about:blank"
            }

        }
    }

    fun matchDomain(url: String, apis: List<String>?): Boolean {
        if (apis == null || apis.isEmpty()) return false
        val targetUri = Uri.parse(url)
        // An entry without a scheme, such as "example.com", parses with no scheme or host, so it
        // only matches URLs that also lack both.
        val scheme = targetUri.scheme ?: ""
        val host = targetUri.host ?: ""
        val port = targetUri.port

        for (api in apis) {
            val domainUri = Uri.parse(api)
            val apiScheme = domainUri.scheme ?: ""
            val apiHost = domainUri.host ?: ""
            val apiPort = domainUri.port

            // '*' in a configured host acts as a wildcard
            val hostRegex = Regex("${apiHost.replace(".", "\\.").replace("*", ".*")}")

            if (apiScheme == scheme && host.matches(hostRegex) && apiPort == port) {
                FLog.d("DomainChecker", "url is legal")
                return true
            }
        }
        return false
    }

    /**
     * Reads the first query parameter named body, case-insensitively, after the first '?', and
     * URL-decodes it as UTF-8. Example: "sms:123?body=Hi%20there" yields "Hi there". An entry with
     * an empty name or value, such as "body=", is skipped.
     */
    fun getBody(url: String): String? {
        if (url.substringAfter("?", "").isEmpty()) {
            return null
        }
        val firstParams = url.substringAfter("?", "").split("&")
        for (str in firstParams) {
            val position = str.indexOf("=")
            if (position > 0 && position < str.length - 1) {
                if (str.substring(0, position).equals("body", true)) {
                    val body = str.substring(position + 1)
                    var value = ""
                    // A whitespace-only value comes back as an empty string.
                    if (body.isNotBlank()) {
                        value = URLDecoder.decode(body, "UTF-8")
                    }
                    return value
                }
            }
        }
        return null
    }

    /**
     * Type keys used by the shown callers are "download", "upload", "request", "socket" and
     * "business"; an unchecked type gives null.
     */
    fun getCheckedUrl(type: String): String? {
        return checkedUrls[type]
    }
}
