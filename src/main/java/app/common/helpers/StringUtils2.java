package app.common.helpers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils2 {

    private static final Random random = new Random();

    private static final char[] SYMBOLS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * 查找子字符串在字符串中的所有索引。
     *
     * @param original The original string in which to search for the substring.
     * @param substring The substring to search for in the original string.
     * @return A list of indices at which the substring occurs in the original string.
     */
    public static List<Integer> indexesOf(String original, String substring) {
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        // Overlapping matches count, because index moves one past each match start: "aaa" with
        // "aa" gives [0, 1]. An empty substring matches at every position, so "ab" gives [0, 1,
        // 2]. A null original throws.
        while (index <= original.length() && ((index = original.indexOf(substring, index)) != -1)) {
            indexes.add(index);
            index++; // Move past the current match
        }
        return indexes;
    }
    
    /**
     * 从字符串中提取数字。
     *
     * @param str 需要提取数字的字符串。
     * @return 返回提取到的数字，如果字符串为空或提取的数字不可解析，则返回-1。
     */
    public static int extractNumber(String str) {
        int num = -1; // 默认值，用于表示提取失败的情况
        if (StringUtils2.isNotEmpty(str)) {
            // 使用正则表达式替换所有非数字字符，然后去除开头和结尾的空格，再进行解析
            String number = Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim();
            if (StringUtils2.isNotEmpty(number)) {
                try {
                    // 尝试将提取的数字字符串转换为整数
                    num = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    // 如果转换过程中发生异常，打印异常堆栈信息
                    e.printStackTrace();
                }
            }
        }
        return num;
    }

    /**
     * 解析URL中的查询参数。
     * @param url 包含查询参数的URL。
     * @return 包含查询参数的映射表。
     */
    public static Map<String, String> parseQueryParams(String url) {
        // 创建一个Map用于存储解析出来的参数
        Map<String, String> params = new HashMap<>();
        // 检查URL是否为空，如果为空则直接返回空的Map
        if (!TextUtils.isEmpty(url)) {
            // 检查URL是否包含查询参数的开始标识
            if (!url.contains("?")) {
                return params;
            }
            // 解析出查询参数部分，并去除开头的"?"
            String[] paramString = url.substring(url.indexOf("?") + 1).split("&");
            for (String param : paramString) {
                // 将每个参数按"="分割成键值对
                String[] keyValue = param.split("=", 2);
                // 确保分割结果只包含两个元素，即键和值
                if (keyValue.length == 2) {
                    // 将解析出来的键值对放入Map中
                    params.put(keyValue[0], keyValue[1]);
                }
            }
        }
        // 返回解析后的参数Map
        return params;
    }

    /**
     * 检查字符串是否为空。
     *
     * @param value 要检查的字符串。
     * @return 如果字符串为null、空长度或等于空字符串，则返回true；否则返回false。
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || "".equals(value);
    }

    /**
     * 检查字符串是否不为空。
     *
     * @param value 要检查的字符串。
     * @return 如果字符串不为空，则返回true；否则返回false。
     */
    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Each ASCII digit gets its own one-character span; other characters are untouched. Null input
     * throws.
     */
    public static SpannableStringBuilder colorDigits(String input, @ColorInt int color) {
        SpannableStringBuilder span = new SpannableStringBuilder(input);

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                // 为数字字符设置颜色
                span.setSpan(new ForegroundColorSpan(color), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
