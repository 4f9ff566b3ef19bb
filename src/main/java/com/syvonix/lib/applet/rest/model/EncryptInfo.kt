/*
 * Turns the store's encrypted string back into a uuid and data of a given class.
 */
package com.syvonix.lib.applet.rest.model

import android.util.Base64
import com.google.gson.JsonParser
import com.syvonix.lib.applet.modules.common.gSon
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * A store payload sent encrypted: AES over {"uuid", "data"} with a key made from the SDK secret.
 */
class EncryptInfo<T>(val encryptInfo: String?) {

    class Decrypted<T>(val uuid: String?, val data: T?)

    fun decryptInfo(sdkSecret: String, type: Class<T>): Decrypted<T> {
        /**
         * MD5 yields 16 bytes, so the AES key is 128 bits.
         */
        val key = MessageDigest.getInstance("MD5").digest(sdkSecret.toByteArray())
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        /**
         * A null string decodes as empty; bad Base64, a wrong secret or bad padding throws out of
         * decryptInfo.
         */
        val plain = String(cipher.doFinal(Base64.decode(encryptInfo.orEmpty(), Base64.NO_WRAP)))
        val json = JsonParser.parseString(plain).asJsonObject
        return Decrypted(json.get("uuid")?.asString, gSon.fromJson(json.get("data"), type))
    }
}
