/*
 * Caches one generated value per applet id in a map the caller owns. The value is built from a
 * FinAppHomeActivity on the first getOrCreate and removed when a FinAppHomeActivity with that id
 * is destroyed, after which the cleaner unregisters itself. Calls to getOrCreate are serialized on
 * the object's monitor.
 */
package app.util

import android.app.Activity
import com.syvonix.lib.applet.main.FinAppHomeActivity

object AppInstanceCache {
  @Synchronized
  fun <T> getOrCreate(
    activity: FinAppHomeActivity,
    cache: MutableMap<String, T>,
    generator: (FinAppHomeActivity) -> T
  ): T {
    // A null appId throws here. On a cache hit no further cleaner is registered.
    return activity.appContext.appId!!.let { appId ->
      cache.getOrPut(key = appId) {
        generator(activity).also {
          activity.application.registerActivityLifecycleCallbacks(
            ActivityCacheCleaner(
              generator,
              activity,
              cache,
              appId
            )
          )
        }
      }
    }
  }

  class ActivityCacheCleaner<T>(
    generator: (FinAppHomeActivity) -> T,
    activity: FinAppHomeActivity,
    private val cache: MutableMap<String, T>,
    private val appId: String
  ) : ActivityLifecycleCallbacksAdapter() {

    override fun onActivityDestroyed(activity: Activity) {
      if (activity is FinAppHomeActivity && activity.appContext.appId == appId) {
        cache.remove(appId)
        activity.application.unregisterActivityLifecycleCallbacks(this)
      }
    }
  }
}
