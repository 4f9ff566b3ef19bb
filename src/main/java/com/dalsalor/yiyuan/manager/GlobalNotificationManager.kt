package com.dalsalor.yiyuan.manager

/** In-app notices shown over any screen; a screen may hold back the ones it shows itself. */
object GlobalNotificationManager {
    class Item(private val data: Any?) {
        fun getData(): Any? = data
    }

    fun interface Interceptor {
        fun intercept(item: Item): Boolean
    }

    private val interceptors = LinkedHashSet<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun removeInterceptor(interceptor: Interceptor) {
        interceptors.remove(interceptor)
    }
}
