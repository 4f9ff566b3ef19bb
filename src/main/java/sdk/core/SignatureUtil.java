/*
 * Turns app signing data into fingerprint strings: the SHA-1 path parses the first signature as an
 * X.509 certificate and hashes its encoding, printed by toHex as colon-separated uppercase pairs,
 * while the MD5 path hashes the first signature's raw bytes with md5Hex into 32 lowercase hex
 * chars. The public getters look up package info with GET_SIGNATURES and turn a null context or
 * any exception into an empty string.
 */
package sdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 签名字符串工具类
 */
public class SignatureUtil {

    public static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (int i = 0; i < buffer.length; i++) {
            // toHexString sign-extends negative bytes, so only the last two digits are kept: 0x0A
            // gives "a", padded to "0A", and (byte)0xAB gives "ffffffab", cut to "AB"; two such
            // bytes print as "0A:AB".
            String str = Integer.toHexString(buffer[i]);
            int length = str.length();
            if (length == 1)
                str = "0" + str;
            if (length > 2)
                str = str.substring(length - 2, length);
            sb.append(str.toUpperCase());
            // No colon follows the last byte.
            if (i < buffer.length - 1)
                sb.append(':');
        }
        return sb.toString();
    }

    /**
     * 获取指定包的签名
     *
     * @param info PackageInfo
     * @return String
     */
    public static String getSha1FromPackageInfo(PackageInfo info) {
        Signature[] signatures = info.signatures;
        //取第一个签名
        byte[] cert = signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        // The SHA-1 is taken over the certificate's DER encoding; a failure here returns null,
        // which the SHA-1 getters pass on instead of "".
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            return toHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将一个字节数组转换成md5的16进制显示，也就是32位字符串
     *
     * @return String
     */
    public static String md5Hex(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            // An MD5 digest is 16 bytes, so the output has 32 chars; each byte yields its high
            // then low nibble, e.g. (byte)0xAB gives "ab", with the mask removing sign-extension
            // bits.
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any exception, such as a missing MD5 algorithm, yields null rather than throwing.
            return null;
        }
    }

    public static Signature[] getSignatures(Context context, String packageName) {
        // A null or empty name, an unknown package, or a missing PackageInfo all give null, which
        // getSignatureMd5 turns into "".
        if (packageName == null || packageName.length() == 0)
            return null;

        PackageManager pkgMgr = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pkgMgr.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info == null) {
            return null;
        }
        return info.signatures;
    }

    public static String getSelfSignatureSha1(Context context) {
        try {
            if (context == null) {
                return "";
            }
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo info = null;
            // The two SHA-1 getters differ only in whose package is looked up; both return "" on a
            // null context or any exception, e.g. an unknown package name.
            info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return getSha1FromPackageInfo(info);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignatureSha1(Context context, String packageName) {
        try {
            if (context == null) {
                return "";
            }
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            return getSha1FromPackageInfo(info);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    public static String getSelfSignatureMd5(Context context) {
        try {
            if (context == null) {
                return "";
            }
            String packageName = context.getPackageName();
            // Delegates to getSignatureMd5 with this app's own package name.
            return getSignatureMd5(context, packageName);
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    public static String getSignatureMd5(Context context, String packageName) {
        try {
            if (context == null) {
                return "";
            }
            Signature[] signatures = getSignatures(context, packageName);
            if (signatures == null || signatures.length == 0) {
                return "";
            }

            // Hashes the raw signature bytes rather than a parsed certificate, and prints
            // lowercase hex without colons, unlike the SHA-1 getters.
            Signature signature = signatures[0];
            return md5Hex(signature.toByteArray());
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

}
