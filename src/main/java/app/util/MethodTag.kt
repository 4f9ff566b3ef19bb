/*
 * Runtime-retained marker annotation for functions, carrying no values.
 */
package app.util

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodTag
