package shaded.applet.sdk.core.sign

import org.bouncycastle.crypto.digests.SM3Digest
import java.security.MessageDigest

/**
 * Signs store requests: the sorted "key=value" pairs joined by "&" with the SDK secret appended,
 * hashed by the store's crypt type (SM3 for "SM", MD5 otherwise), upper-case hex.
 */
object SignUtil {

    fun sign(sdkSecret: String, cryptType: String, vararg params: String): String {
        val text = params.sorted().joinToString("&") + "&secret=" + sdkSecret
        val bytes = text.toByteArray()
        val digest = if (cryptType.equals("SM", true)) {
            SM3Digest().run {
                update(bytes, 0, bytes.size)
                ByteArray(digestSize).also { doFinal(it, 0) }
            }
        } else {
            MessageDigest.getInstance("MD5").digest(bytes)
        }
        return digest.joinToString("") { "%02X".format(it) }
    }
}
