/*
 * Implemented by a host that creates its own binding of type B.
 */
package app.core.main.base

interface BindingHost<B> {
    fun createBinding(): B
}
