/*
 * Holds two nullable values; whether the pair counts as present depends only on first.
 */
package applet.entry

open class OptionalPair<out T, out E>(val first: T?, val second: E?) {

    fun ifPresent(consumer: (T) -> Unit) : OptionalPair<T, E>{
        if (isPresent()) {
            consumer(first!!)
        }

        return this
    }

    fun isEmpty(): Boolean {
        return !isPresent()
    }

    fun isPresent(): Boolean {
        return first != null
    }
}
