/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding, carrying ciphertext as
 * Base64 without line breaks. Keys are right-padded with 0 to 32 characters before use, and any
 * failure is logged and turned into null.
 */
package app.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

    public static final String TAG = "a";
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Appends suffix once per missing character, so padding ab to 4 with 0 gives ab00, while a
     * multi-character suffix overshoots the length; sources at or past the length come back
     * unchanged.
     */
    public static String padString(String source, int length, String suffix) {
        int len = source.length();
        if (len < length) {
            StringBuilder sb = new StringBuilder();
            sb.append(source);
            for (int i = 0; i < length - len; i++) {
                sb.append(suffix);
            }
            return sb.toString();
        }
        return source;
    }

    public static String decryptAes(String source, String key) {
        try {
            byte[] byteMi = decodeBase64(source);

            // ECB AES
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS7Padding");
            // A key of 32 single-byte characters yields a 32-byte AES-256 key; characters outside
            // ASCII take more than one UTF-8 byte and lengthen it.
            key = padString(key, 32, "0");
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(CHARSET), "AES");
            aes.init(Cipher.DECRYPT_MODE, keyspec);
            byte[] decryptedByte = aes.doFinal(byteMi);
            // The plaintext is read back as UTF-8, matching how encryptAes encodes it.
            return new String(decryptedByte, CHARSET);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static byte[] decodeBase64(String input) {
        byte[] bt = Base64.decode(input,
                Base64.NO_WRAP);
        return bt;
    }

    public static void logException(Exception e) {
        e.printStackTrace();
        Log.e(TAG, TAG + e);
    }

    public static String encryptAes(String source, String key) {
        try {
            // ECB AES
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS7Padding");
            key = padString(key, 32, "0");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(CHARSET), "AES");
            aes.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] b = aes.doFinal(source.getBytes(CHARSET));
            return encodeBase64(b);
        } catch (Exception e) {
            logException(e);
        }
        return null;
    }

    public static String encodeBase64(byte[] input) {
        String output = Base64.encodeToString(input,
                Base64.NO_WRAP);
        return output;
    }

    public static SecretKeySpec createKeySpec(String key) {
        // Uses the same padding and charset as encryptAes and decryptAes, so a spec built here
        // matches the keys they derive.
        String paddedKey = padString(key, 32, "0");
        return new SecretKeySpec(paddedKey.getBytes(CHARSET), "AES");
    }
}
