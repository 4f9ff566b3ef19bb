/*
 * Callback contract for a request's start, its failure with an optional message, and its success.
 */
package app.util

interface RequestCallback2 {
    fun onStarted()

    fun onFailure(e: String?)

    fun onSuccess()
}
