package app.interceptor

import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks each applet request with the applet it comes from.
 */
class ContextInterceptor(private val appContext: FinAppContext) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("mop-app-id", appContext.appId.orEmpty()).build())
}
