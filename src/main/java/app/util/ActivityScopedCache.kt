/*
 * Keeps one lazily created value per Activity and registers itself for lifecycle callbacks on
 * first use, so each entry is removed when its Activity is destroyed, while weak keys let
 * unreferenced activities be collected.
 */
package app.util

import android.app.Activity
import java.util.WeakHashMap

open class ActivityScopedCache<T : Any> : ActivityLifecycleCallbacksAdapter() {

    var registered: Boolean = false

    val activityValues: WeakHashMap<Activity, T> = WeakHashMap()

    open fun getOrCreate(activity: Activity, create: (Activity) -> T): T {
        if (!registered) {
            activity.application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
        // A cached value is reused, and create runs only when the map has no entry for this
        // activity.
        var result = activityValues[activity]
        if (result == null) {
            result = create(activity)
            activityValues[activity] = result
        }
        return result
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activityValues.remove(activity)
    }
}
