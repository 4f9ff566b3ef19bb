package app.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the request on as the applet made it; a redirect answer is followed by OkHttp itself.
 */
class DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
