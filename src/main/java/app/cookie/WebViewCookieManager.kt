/*
 * Wraps the process-wide WebView CookieManager to flush, clear, set and expire cookies, using
 * CookieSyncManager sync before Lollipop and flush from Lollipop on. Expiring by origin goes
 * through getDomainVariants to cover the host, dotted-host and parent-domain forms, and
 * removeCookies repeats that for each entry in a list.
 */
package app.cookie

import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import com.syvonix.lib.applet.modules.log.FLog

open class WebViewCookieManager {

    private object FlushRunnable : Runnable {
        override fun run() {
            CookieManager.getInstance().flush()
        }
    }

    private object LogCallback : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {
            FLog.i("CookieManager", "removeAllCookies:$value")
        }
    }

    fun flushCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            // The flush runs on a background pool, so this returns before the cookies are written
            // to storage.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(FlushRunnable)
        }
    }

    fun clearAllCookies(callback: ValueCallback<Boolean>?) {
        val finalCallback: ValueCallback<Boolean> = callback ?: LogCallback
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie()
            flushCookies()
            // Removal is synchronous on this path, so the callback gets true when no cookies
            // remain.
            finalCallback.onReceiveValue(!CookieManager.getInstance().hasCookies())
        } else {
            CookieManager.getInstance().removeAllCookies(finalCallback)
            flushCookies()
        }
    }

    fun removeCookiesFor(origin: String) {
        CookieManager.getInstance()?.let { manager ->
            val cookies = manager.getCookie(origin) ?: return@let
            val cookiesPair = cookies.split(";")
            cookiesPair.forEach {
                val data = it.split("=")
                // For "a=1; flag" the pair "flag" has no "=" and is skipped; only the part before
                // the first "=" is used as the cookie name.
                if (data.size < 2) {
                    return@forEach
                }
                val domains = getDomainVariants(origin)
                if (domains.isEmpty()) {
                    return@forEach
                }
                domains.forEach { domain ->
                    manager.setCookie(domain, "${data[0]}=; Expires=Mon, 1 Jan 1970 00:00:00 GMT")
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                manager.flush()
            }
        }
    }

    fun setCookie(origin: String, header: String) {
        CookieManager.getInstance()?.apply {
            removeExpiredCookie()
            setCookie(origin, header)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flush()
            }
        }
    }

    fun removeCookies(domains: List<String>) {
        FLog.d("WebViewCookieManager", "removeCookies : $domains")
        domains.forEach { removeCookiesFor(it) }
    }

    fun getDomainVariants(domain: String): HashSet<String> {
        val hosts = hashSetOf<String>()
        val uri = Uri.parse(domain)
        uri.host?.let {
            hosts.add(it)
            hosts.add(".$it")
            if (it.indexOf(".") != it.lastIndexOf(".")) {
                hosts.add(it.substring(it.indexOf('.')))
            }
        }
        return hosts
    }
}
