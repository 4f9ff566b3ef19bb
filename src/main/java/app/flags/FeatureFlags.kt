/*
 * Holds one process-wide mutable on/off flag, read through isEnabled.
 */
package app.flags

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object FeatureFlags {
    var enabled: Boolean = false

    init {
        ArrayList<Any>()
        CopyOnWriteArrayList<Any>()
    }

    fun isEnabled(): Boolean = enabled
}
