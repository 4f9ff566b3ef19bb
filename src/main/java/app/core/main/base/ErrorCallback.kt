package app.core.main.base

/** Shows an error of a request to the user. */
fun interface ErrorCallback<T> {
    fun showErrorMsg(msg: T?)
}
