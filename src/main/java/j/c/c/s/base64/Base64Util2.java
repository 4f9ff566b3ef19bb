/*
 * Encodes and decodes Base64 with Android's Base64 and the NO_WRAP flag, so encoded output
 * contains no line breaks.
 */
package j.c.c.s.base64;

import android.util.Base64;

public final class Base64Util2 {

    public static String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
