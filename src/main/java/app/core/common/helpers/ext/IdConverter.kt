package app.core.common.helpers.ext

/** Ids as the server sends them (text) turned into numbers; text that is no number gives 0. */
object IdConverter {
    @JvmStatic
    fun toInt(id: String?): Int = id?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun toId(id: String?): Int = toInt(id)
}
