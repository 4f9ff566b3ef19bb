package app.sdk.core.base.ext.util

object CollectionUtil {

    /**
     * Runs action on a copy, so that the action may change the collection.
     */
    fun <T> forEach(collection: Collection<T>, action: (T) -> Unit) {
        ArrayList(collection).forEach(action)
    }
}
