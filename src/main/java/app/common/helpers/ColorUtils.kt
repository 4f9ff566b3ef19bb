/*
 * Converts between colour resource ids, hex strings and packed ARGB ints, with the application
 * context from BTApp resolving resource ids. Parse helpers accept hex with or without a leading
 * '#'. A failed parse is logged through LogUtils and falls back to white, or to a caller-supplied
 * hex value.
 */
package app.common.helpers

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp

@SuppressLint("LogNotTimber")
class ColorUtils {

    companion object ColorConverter {


        /**
         * 返回当前颜色的 HexString
         */
        fun getColorHexString(colorResId: Int): String {
            // Builds "#aarrggbb" in lowercase with alpha first, so opaque red 0xFFFF0000 becomes
            // "#ffff0000".
            val sb = StringBuffer()
            val color = BTApp.getContext().resources.getColor(colorResId);
            sb.append("#");
            // each channel as two hex digits
            sb.append(String.format("%02x", Color.alpha(color)));
            sb.append(String.format("%02x", Color.red(color)));
            sb.append(String.format("%02x", Color.green(color)));
            sb.append(String.format("%02x", Color.blue(color)));
            return sb.toString()
        }
        /**
         * 根据hex参数返回Color参数,默认返回白色
         */
        fun toColorInt(colorString: String?): Int {
            try {
                // Null or empty input returns opaque white without calling the parser.
                if (colorString == null || TextUtils.isEmpty(colorString)) {
                    return Color.parseColor("#" + "ffffff")
                } else if (colorString.startsWith("#") && colorString.length > 1) {
                    return Color.parseColor(colorString);
                } else {
                    // A bare value such as "ff0000" gets a '#' prefix before parsing, giving
                    // 0xFFFF0000; a lone "#" fails the length check, becomes "##", throws, and
                    // ends as white.
                    val fixColor = Color.parseColor("#$colorString")
                    return if (fixColor != Color.WHITE) fixColor else Color.parseColor(
                            "#" + "ffffff")
                }
            } catch (e: Exception) {
                LogUtils.logError("ColorCovertUtils", "covertByString: " + e.message)
            }
            return Color.parseColor("#" + "ffffff")
        }
        /**
         * 根据hex参数返回Color参数
         *
         * @param defaultColor 这个是16进制而非色值
         */
        fun toColorIntOrDefault(colorString: String?, defaultColor:String): Int {
            try {
                // Unlike toColorInt, a bare value that parses to white is treated as absent, so
                // "ffffff" falls through to the default.
                if (colorString != null && !TextUtils.isEmpty(colorString)) {
                    if (colorString.startsWith("#") && colorString.length > 1) {
                        return Color.parseColor(colorString);
                    }
                    val fixColor = Color.parseColor("#$colorString")
                    if (fixColor != Color.WHITE) return fixColor
                }
            } catch (e: Exception) {
                LogUtils.logError("ColorCovertUtils", "covertByString: " + e.message)
            }
            // defaultColor must be hex without '#'; this parse is outside the try, so a bad
            // default throws to the caller.
            return Color.parseColor("#" + defaultColor)
        }

        @JvmStatic
        fun getColor3(color:Int)=   ContextCompat.getColor(BTApp.getContext(), color)

    }
}
