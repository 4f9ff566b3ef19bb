/*
 * Lazily builds two `OkHttpClient` instances tied to one applet context and shares them for all
 * requests. Both clients are created under a lock on the holder on first use. Each has 100-second
 * connect, read and write timeouts, legacy SSL compatibility, the context's cookie jar and a
 * `ContextInterceptor`. They differ only in that the headers client logs at header level. The
 * debug-mode flag is read once, when a client is built, so later config changes do not affect a
 * client that already exists. The companion flattens a `JSONObject` into a string map.
 */
package app.util

import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.network.okhttp.addHttpLoggingInterceptor
import com.syvonix.lib.applet.network.okhttp.applyCookieJar
import com.syvonix.lib.applet.network.okhttp.enableLegacySslCompat
import com.syvonix.lib.applet.net.http.logging.interceptor.LogLevel
import app.context.FinAppEnv
import app.interceptor.ContextInterceptor
import okhttp3.Request
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Lazily builds and caches the HTTP clients used for an applet.
 */
class HttpClientHolder(private val appContext: FinAppContext) {

    private var client: OkHttpClient? = null

    @Volatile
    private var headersClient: OkHttpClient? = null

    /**
     * Both `newCall` and `enqueue` go through the default client, never the headers client.
     */
    fun newCall(request: Request): Call {
        return client().newCall(request)
    }

    fun client(): OkHttpClient {
        synchronized(this) {
            if (client == null) {
                FLog.d("OkHttpUtil", "build client")
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(100, TimeUnit.SECONDS)
                builder.readTimeout(100, TimeUnit.SECONDS)
                builder.writeTimeout(100, TimeUnit.SECONDS)
                builder.addHttpLoggingInterceptor(FinAppEnv.requireConfig().isDebugMode)
                builder.enableLegacySslCompat()
                builder.applyCookieJar(appContext)
                builder.addInterceptor(ContextInterceptor(appContext))
                client = builder.build()
            }

            return client!!
        }
    }

    fun headersClient(): OkHttpClient {
        synchronized(this) {
            if (headersClient == null) {
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(100, TimeUnit.SECONDS)
                builder.readTimeout(100, TimeUnit.SECONDS)
                builder.writeTimeout(100, TimeUnit.SECONDS)
                builder.addHttpLoggingInterceptor(FinAppEnv.requireConfig().isDebugMode, LogLevel.HEADERS)
                builder.enableLegacySslCompat()
                builder.applyCookieJar(appContext)
                builder.addInterceptor(ContextInterceptor(appContext))
                headersClient = builder.build()
            }

            return headersClient!!
        }
    }

    fun enqueue(request: Request, callback: Callback) {
        client().newCall(request).enqueue(callback)
    }

    companion object JsonMapper {

        /**
         * Only top-level keys are copied. Each value goes through `optString`, so non-string
         * values become their string form. A null object gives an empty map.
         */
        fun toMap(obj: JSONObject?): Map<String, String> {
            val map = HashMap<String, String>()
            if (obj == null) {
                return map
            }
            obj.keys().forEach {
                val value = obj.optString(it)
                map[it] = value
            }
            return map
        }
    }
}
