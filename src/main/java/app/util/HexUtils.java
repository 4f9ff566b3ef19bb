/*
 * Converts bytes to lowercase hex and computes MessageDigest hashes rendered in that form.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexUtils {
    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String byteToHex(byte value) {
        // The masks work on the unsigned nibbles, so a negative byte still maps correctly:
        // (byte)0xAB gives "ab" and -1 gives "ff".
        String hexStr = HEX_DIGITS[(value & 0xF0) >> 4] + HEX_DIGITS[value & 0x0F];
        return hexStr;
    }

    public static String md5Text(String value) {
        // getBytes uses the platform default charset, so the hash depends on that encoding for
        // non-ASCII text.
        return md5(value.getBytes());
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexRange(bytes, 0, bytes.length);
    }

    public static String bytesToHexRange(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        // Writes two characters per byte; a range outside the array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = offset; i < offset + length; i += 1) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    public static String digest(byte[] value, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            if (md != null) {
                md.update(value);
                String result = bytesToHex(md.digest());
                return result;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // A null result means the algorithm name was not recognised.
        return null;
    }

    public static String md5(byte[] value) {
        return digest(value, "MD5");
    }
}
