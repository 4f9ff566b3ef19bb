package shared.core.client.toolbar

/**
 * A page that shares its host's toolbar: told when it is shown or hidden, it asks the toolbar
 * through the delegate to change its mode (e.g. from transparent to solid as the page scrolls).
 */
interface ToolbarHost {

    fun interface Delegate {
        fun changeMode(solid: Boolean)
    }

    fun setToolbarDelegate(delegate: Delegate)

    fun onVisible()

    fun onInvisible()
}
