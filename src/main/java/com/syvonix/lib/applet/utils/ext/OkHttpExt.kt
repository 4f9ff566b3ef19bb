/*
 * Helpers for OkHttp builders. They set the three common download headers and forward to the
 * network package's logging and legacy SSL setup under the same names.
 */
package com.syvonix.lib.applet.utils.ext

import okhttp3.OkHttpClient
import okhttp3.Request
import com.syvonix.lib.applet.network.okhttp.addHttpLoggingInterceptor as addLogging
import com.syvonix.lib.applet.network.okhttp.enableLegacySslCompat as legacySsl

/**
 * The headers every store download carries: the SDK key, the device fingerprint and the crypt type.
 */
fun addCommonHeaders(builder: Request.Builder, sdkKey: String, fingerprint: String, cryptType: String) {
    // This plain function lets Java callers use the extension; the builder it returns is dropped.
    builder.addCommonHeaders(sdkKey, fingerprint, cryptType)
}

/**
 * header() replaces any earlier value with the same name, so calling this twice still leaves one
 * of each header.
 */
fun Request.Builder.addCommonHeaders(sdkKey: String, fingerprint: String, cryptType: String): Request.Builder =
    header("mop-sdk-key", sdkKey).header("mop-sdk-fingerprint", fingerprint).header("mop-crypt-type", cryptType)

fun OkHttpClient.Builder.addHttpLoggingInterceptor(debug: Boolean): OkHttpClient.Builder = addLogging(debug)

fun OkHttpClient.Builder.enableLegacySslCompat(): OkHttpClient.Builder = legacySsl()
