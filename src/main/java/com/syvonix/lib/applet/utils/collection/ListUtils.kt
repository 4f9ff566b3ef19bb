package com.syvonix.lib.applet.utils.collection

object ListUtils {

    /** Runs the action on each item of a copy, so an action may change the list. */
    @JvmStatic
    fun <T> forEachItem(list: List<T>?, action: (T) -> Unit) {
        list?.toList()?.forEach(action)
    }
}
