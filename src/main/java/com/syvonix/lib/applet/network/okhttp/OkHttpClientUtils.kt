/*
 * Sets up an OkHttp client builder so that its TLS connections accept every server certificate
 * chain and every host name.
 */
package com.syvonix.lib.applet.network.okhttp

import android.annotation.SuppressLint
import okhttp3.OkHttpClient
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

object OkHttpClientUtils {

    /** Accepts any server certificate: only for applets run locally by a developer who asked for it. */
    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    @JvmStatic
    fun trustAllCertificates(builder: OkHttpClient.Builder) {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
        }
        // The context gets no key managers and the default random source; OkHttp receives the same
        // trust manager along with the socket factory built from it.
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), null) }
        builder.sslSocketFactory(ssl.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
    }
}
