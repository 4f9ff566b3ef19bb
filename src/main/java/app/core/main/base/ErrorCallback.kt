package app.core.main.base

interface ErrorCallback<T> {
    fun showErrorMsg(errorMsg: T?)
}
