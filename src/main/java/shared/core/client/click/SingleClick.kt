package shared.core.client.click

import android.view.View
import app.common.click.ViewClickTimer

/** A click listener that ignores clicks coming within half a second of the last one it handled. */
fun View.onSingleClick(action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - ViewClickTimer.getClickTime(it) > 500) {
            ViewClickTimer.saveClickTime(it, now)
            action(it)
        }
    }
}
