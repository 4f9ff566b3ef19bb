/*
 * Lenient number parsing that turns any value into its toString text and parses that. Failures are
 * printed and mapped to false or 0.
 */
package app.common.helpers

object ParseUtils {
    /**
     * 判断是否为整数
     */
    @JvmStatic
    fun isInt(value: Any): Boolean {
        try {
            // An Int passes directly; any other value, such as the String "12", passes only if its
            // text parses, so "1.5" or "abc" fails.
            if (value is Int) {
                return true
            }
            Integer.parseInt(value.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 转int
     */
    @JvmStatic
    fun parseInt(value: Any): Int {
        try {
            // A real "0" also returns 0, so the result alone does not tell it from a failure.
            return Integer.parseInt(value.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 转long
     */
    fun parseLong(value: Any): Long {
        try {
            return java.lang.Long.parseLong(value.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
