package app.util

import okhttp3.OkHttpClient as HttpClient
import okhttp3.Interceptor as HttpInterceptor
import okhttp3.Response as HttpResponse

/**
 * Returns a new client built from newBuilder. The progress interceptor is added only to that copy,
 * never to the receiver.
 */
fun HttpClient.addProgressResponseListener(progressListener: ResponseProgressListener): HttpClient {
    val builder: HttpClient.Builder = this.newBuilder()
    builder.addNetworkInterceptor(object : HttpInterceptor {
        override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
            val original = chain.proceed(chain.request())
            // Responses without a body are passed through unwrapped, so the listener gets no
            // events for them.
            return if (original.body != null) {
                val builder2: HttpResponse.Builder = original.newBuilder()
                builder2.body(ProgressResponseBody(original.body!!, progressListener))
                builder2.build()
            } else {
                original
            }
        }
    })
    return builder.build()
}
