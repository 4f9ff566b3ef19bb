package com.syvonix.lib.applet.utils

import app.util.ActivityScopedCache
import com.syvonix.lib.applet.main.FinAppHomeActivity

/** One value per applet activity, dropped when the activity is destroyed. */
class FinAppHomeActivityScope<T : Any> {
    private val cache = ActivityScopedCache<T>()

    fun getOrCreate(activity: FinAppHomeActivity, create: (FinAppHomeActivity) -> T): T =
        cache.getOrCreate(activity) { create(it as FinAppHomeActivity) }
}
