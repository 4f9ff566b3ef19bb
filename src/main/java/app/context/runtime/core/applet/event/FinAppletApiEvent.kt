package app.context.runtime.core.applet.event

/**
 * An API event the applet queues (a route): its type name, the key that ends it, and how it runs.
 */
abstract class FinAppletApiEvent(val name: String, val eventKey: String) {

    /** Runs the event; true when it ends later, through its key. */
    abstract fun handle(): Boolean

    open fun isPriority(): Boolean = false
}
