package j.d.applog;

import java.security.MessageDigest;

public final class HashUtils {
    /** The MD5 of the bytes in lower-case hex, or null when it can't be computed. */
    public static String hash(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
