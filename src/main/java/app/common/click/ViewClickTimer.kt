package app.common.click

import android.view.View
import java.util.WeakHashMap

/** The time of each view's last accepted click, for ignoring repeated clicks. */
object ViewClickTimer {
    private val clickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun getClickTime(view: View): Long = clickTimes[view] ?: 0L

    @JvmStatic
    fun saveClickTime(view: View, time: Long) {
        clickTimes[view] = time
    }
}
