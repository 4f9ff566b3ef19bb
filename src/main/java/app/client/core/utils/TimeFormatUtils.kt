package app.client.core.utils

object TimeFormatUtils {
    /** A countdown (ms) as HH:mm:ss, or mm:ss when short is true. */
    fun formatCountdown(time: Long, short: Boolean): String {
        val seconds = time / 1000
        val clock = "%02d:%02d".format(seconds / 60 % 60, seconds % 60)
        return if (short) clock else "%02d:%s".format(seconds / 3600, clock)
    }
}
