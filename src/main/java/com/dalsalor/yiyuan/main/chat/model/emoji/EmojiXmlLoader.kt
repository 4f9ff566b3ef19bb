/*
 * Finds bracketed emoji labels in chat text with one regex, shared through a lazily created single
 * instance.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

/** The emoji labels ("[name]") a chat text holds. */
class EmojiXmlLoader {
    /**
     * Matches one to twenty non-bracket characters inside brackets, so "[a[b]" yields only "[b]".
     */
    private val label = Regex("\\[[^\\[\\]]{1,20}\\]")

    fun getEmojiNames(text: String): String = label.findAll(text).joinToString(",") { it.value }

    fun getEmojiCount(text: String): Int = label.findAll(text).count()

    companion object {
        private val single by lazy { EmojiXmlLoader() }

        fun getInstance(): EmojiXmlLoader = single
    }
}
