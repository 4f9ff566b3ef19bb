package app.ui.style.page

/**
 * The pull-down refresh header: told as the pull goes on and when the refresh starts and ends.
 */
interface PageLifecycleListener {
    fun onPull(distance: Int)
    fun onRefreshing()
    fun onFinish()
}
