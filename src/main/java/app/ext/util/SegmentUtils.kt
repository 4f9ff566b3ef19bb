package app.ext.util

/**
 * Cuts a payload into pieces small enough for one Messenger message, and joins them again.
 */
object SegmentUtils {

    @JvmStatic
    fun split(buffer: ByteArray, size: Int): Array<ByteArray> =
        Array((buffer.size + size - 1) / size) { buffer.copyOfRange(it * size, minOf(buffer.size, (it + 1) * size)) }

    /** Null when a piece is missing. */
    @JvmStatic
    fun merge(segments: Array<ByteArray?>): ByteArray? {
        if (segments.any { it == null }) return null
        return segments.fold(ByteArray(0)) { all, piece -> all + piece!! }
    }
}
