package app.util

import okhttp3.OkHttpClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Returns a new client built from this one's settings. The receiver is left unchanged.
 */
fun OkHttpClient.addProgressResponseListener(progressListener: ResponseProgressListener): OkHttpClient {
    val builder: OkHttpClient.Builder = this.newBuilder()
    // As a network interceptor, it wraps each response that comes off the network, so reads of the
    // body report progress to the listener. A response without a body is passed through unwrapped.
    builder.addNetworkInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.proceed(chain.request())
            return if (original.body != null) {
                val responseBuilder: Response.Builder = original.newBuilder()
                responseBuilder.body(ProgressResponseBody(original.body!!, progressListener))
                responseBuilder.build()
            } else {
                original
            }
        }
    })
    return builder.build()
}
