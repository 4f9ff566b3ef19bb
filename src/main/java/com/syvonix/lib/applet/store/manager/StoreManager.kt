/*
 * Holds one shared instance of the applet stores, made on the first getInstance with the
 * application context rather than the caller's context. Double-checked locking on the volatile
 * field builds it only once when threads race, and later calls ignore the context they pass.
 * appletDao and getAppletDao return the same cache, and appletStore returns the manager itself.
 */
package com.syvonix.lib.applet.store.manager

import android.content.Context
import app.cache.AppletCache
import app.cache.PrivacySettingCache
import app.cache.RenderingCacheStore
import app.cache.UsedAppletCache

/**
 * The applet stores of this app: applets, their use, their privacy settings and pages' render caches.
 */
class StoreManager private constructor(context: Context) {

    private val appletCache = AppletCache(context, true)
    private val usedAppletCache = UsedAppletCache(context, true)
    private val privacySettingCache = PrivacySettingCache(context)
    private val renderingCacheStore = RenderingCacheStore(context)

    fun appletDao(): AppletCache = appletCache

    fun getAppletDao(): AppletCache = appletCache

    fun appletStore(): StoreManager = this

    fun usedAppletCache(): UsedAppletCache = usedAppletCache

    fun privacySettingDao(): PrivacySettingCache = privacySettingCache

    fun getRenderingCacheDao(): RenderingCacheStore = renderingCacheStore

    companion object {
        @Volatile
        private var instance: StoreManager? = null

        @JvmStatic
        fun getInstance(context: Context): StoreManager = instance ?: synchronized(this) {
            instance ?: StoreManager(context.applicationContext).also { instance = it }
        }

        operator fun get(context: Context): StoreManager = getInstance(context)
    }
}
