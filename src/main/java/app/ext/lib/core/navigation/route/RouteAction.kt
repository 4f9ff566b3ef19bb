package app.ext.lib.core.navigation.route

/**
 * A route the page frame asks for (type such as "switchTab", the page path), done by its callback
 * when the route queue reaches it.
 */
class RouteAction(val type: String, val path: String?, val isPriority: Boolean, val callback: RouteCallback)

interface RouteCallback {
    fun onRoute(routeAction: RouteAction): Boolean
}
