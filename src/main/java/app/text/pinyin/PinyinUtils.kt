/*
 * Converts Chinese text to pinyin with pinyinhelper, after a one-time init.
 */
package app.text.pinyin

import app.common.helpers.StringUtils2
import com.github.promeg.pinyinhelper.Pinyin

object PinyinUtils {
    private var initialized = false
    @JvmStatic
    fun initPinyin() {
        // The flag makes repeat calls no-ops, so Pinyin.init runs once per process.
        if (initialized) return
        initialized = true

        Pinyin.init(Pinyin.newConfig())
    }

    /**
     * 使用pinyinhelper 获取汉字拼音
     */
    fun toPinyin2(str: String?): String {
        if (str == null || StringUtils2.isEmpty(str)) {
            return ""
        }

        return StringBuilder().apply {
            // Each character is converted separately and the results are joined with no separator.
            for (i in str.indices) {
                append(Pinyin.toPinyin(str[i]))
            }
        }.toString()
    }

    /**
     * 获取第一个字的拼音
     *
     * @param str 汉字
     * @return 第一个字的拼音
     */
    fun toFirstPinyin(str: String?): String {
        // Only the first character is converted; null or empty input returns "".
        return str?.takeIf { !StringUtils2.isEmpty(it) }?.let { s ->
            Pinyin.toPinyin(s.get(0))
        } ?: ""
    }
}
