package app.core.main.utils.view

import android.view.View

/** View effects: highlight fades a view in to draw the eye to it. */
class ViewHelper private constructor() {
    fun highlight(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }

    companion object {
        val shard by lazy { ViewHelper() }
    }
}
