package com.syvonix.lib.applet.utils

import app.util.ActivityScopedCache
import com.syvonix.lib.applet.main.FinAppHomeActivity

/** One value per applet activity, dropped when the activity is destroyed. */
class FinAppHomeActivityScope<T : Any> : ActivityScopedCache<T>() {
    fun getOrCreate(activity: FinAppHomeActivity, create: (FinAppHomeActivity) -> T): T =
        super.getOrCreate(activity) { create(it as FinAppHomeActivity) }
}
