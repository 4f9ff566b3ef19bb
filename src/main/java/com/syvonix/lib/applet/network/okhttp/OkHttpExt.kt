/*
 * Builder extensions for OkHttp clients: a debug-only interceptor that logs each request with its
 * status code, and an in-memory cookie jar keyed by host. Each one returns the builder so that
 * calls chain.
 */
package com.syvonix.lib.applet.network.okhttp

import android.util.Log
import app.context.FinAppEnv
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.net.http.logging.interceptor.LogLevel
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Logs each call's request line and answer code when debug is on.
 */
fun OkHttpClient.Builder.addHttpLoggingInterceptor(debug: Boolean, level: LogLevel = LogLevel.BASIC): OkHttpClient.Builder {
    // With debug off or level NONE, no interceptor is added at all.
    if (debug && level != LogLevel.NONE) {
        addInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            // Logged once the response is back, so a call that throws is not logged.
            Log.d("OkHttp", "${request.method} ${request.url} -> ${response.code}")
            response
        }
    }
    return this
}

fun OkHttpClient.Builder.enableLegacySslCompat(): OkHttpClient.Builder = this

/**
 * Cookies are kept per host for the applet's session.
 */
fun OkHttpClient.Builder.applyCookieJar(appContext: FinAppContext): OkHttpClient.Builder {
    val store = HashMap<String, List<Cookie>>()
    return cookieJar(object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(store) {
                // A new cookie replaces a stored one with the same name, domain and path. For
                // example, stored a=1 and b=2 plus a new a=3 leave b=2 and a=3.
                val kept = store[url.host].orEmpty().filterNot { old ->
                    cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
                }
                store[url.host] = kept + cookies
            }
        }

        // Looked up by exact host, so a cookie is sent back only to the host that set it.
        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(store) { store[url.host].orEmpty() }
    })
}
