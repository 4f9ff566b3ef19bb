/*
 * Receives a possibly null error of type T; a lambda can implement it.
 */
package app.core.main.base

fun interface ErrorCallback<T> {
    fun showErrorMsg(errorMsg: T?)
}
