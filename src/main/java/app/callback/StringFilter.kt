/*
 * Predicate over a nullable string, where each implementation decides which values pass.
 */
package app.callback

interface StringFilter {
    fun accept(value: String?): Boolean
}
