/*
 * Null-tolerant helpers that fall back to a default or zero when a value is missing, plus
 * dp-to-pixel conversion.
 */
package app.ext.util

import android.content.Context

object ValueUtils {

    @JvmStatic
    fun isValueEqual(value: Int?, expected: Int): Boolean = value != null && value == expected

    @JvmStatic
    fun orDefault(value: Int?, defaultValue: Int): Int = value ?: defaultValue

    @JvmStatic
    fun orDefault(value: Int?): Int = value ?: 0

    /**
     * A blank string, such as spaces only, is treated like null and replaced.
     */
    @JvmStatic
    fun orDefault(value: String?, defaultValue: String): String = if (value.isNullOrBlank()) defaultValue else value

    @JvmStatic
    fun matches(code: Int?, expected: Int): Boolean = code == expected

    fun orZero(value: Number?): Number = value ?: 0

    @JvmStatic
    fun toPx(value: Float, context: Context): Int = dpToPx(value, context)

    /**
     * Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 gives 26.25 + 0.5, so
     * 26.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Int?.orDefault(defaultValue: Int): Int = this ?: defaultValue

fun Boolean?.isTrue(): Boolean = this == true

fun Int?.orZero(): Int = this ?: 0

fun Number?.toIntValue(): Int = this?.toInt() ?: 0
