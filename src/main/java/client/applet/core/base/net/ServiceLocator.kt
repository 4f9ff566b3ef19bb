/*
 * Caches one Retrofit per server and API prefix. All of them share one OkHttpClient with 30-second
 * connect and read timeouts, and get and getAlt differ only in the prefix they add.
 */
package client.applet.core.base.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit clients of the applet store, one per store server: the primary one under
 * "/api/v1/mop/", the alternative (encrypted answers) under "/api/v2/mop/".
 */
object ServiceLocator {

    @Volatile
    var defaultScope: String = ""

    private val clients = ConcurrentHashMap<String, Retrofit>()

    private val httpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    operator fun get(scope: String): Retrofit = retrofit(scope, "/api/v1/mop/")

    fun getAlt(scope: String): Retrofit = retrofit(scope, "/api/v2/mop/")

    private fun retrofit(apiServer: String, prefix: String): Retrofit = clients.getOrPut(apiServer + prefix) {
        Retrofit.Builder()
            .baseUrl(apiServer.removeSuffix("/") + prefix)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
