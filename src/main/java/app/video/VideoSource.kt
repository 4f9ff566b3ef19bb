/*
 * Pairs a source value of any type with a string naming its kind.
 */
package app.video

data class VideoSource<T>(val type: String, val source: T)
