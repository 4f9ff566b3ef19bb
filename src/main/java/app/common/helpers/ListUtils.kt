/*
 * Null-safe emptiness checks for lists, in which null counts as empty and isNotEmpty is the plain
 * negation.
 */
package app.common.helpers

class ListUtils {
    companion object {
        /**
         * 判断list为空
         */
        fun isNullOrEmpty(list: List<*>?): Boolean {
            return list == null || list.isEmpty()
        }

        /**
         * 判断list不为空
         */
        fun isNotEmpty(list: List<*>?): Boolean {
            return isNullOrEmpty(list).not()
        }
    }
}
