/*
 * UTF-8 bytes of the text, or null for null text.
 */
package com.dralato.release.boxlibrary.coreBox.net.utils;

import java.nio.charset.StandardCharsets;

public class NetTextUtils {
    public static byte[] getBytesUTF8(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
