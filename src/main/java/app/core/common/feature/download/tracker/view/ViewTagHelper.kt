package app.core.common.feature.download.tracker.view

import android.view.View

/**
 * Values a list puts on its views for the rows inside (such as the source of a download): the
 * nearest view, from the given one up, whose tag is a map holding the key.
 */
object ViewTagHelper {
    @JvmStatic
    fun getTagValue(view: View?, key: String): Any? {
        var current: Any? = view
        while (current is View) {
            (current.tag as? Map<*, *>)?.get(key)?.let { return it }
            current = current.parent
        }
        return null
    }
}
