/*
 * Resolves an applet's source folder through AppStorageUtil, passing a null framework version as
 * empty text, and hex-encodes MD5 digests.
 */
package sdk.engine.applet.core.utils

import android.content.Context
import app.util.AppStorageUtil
import java.io.File
import java.security.MessageDigest

object StorageUtil {
    /**
     * Where the applet's package is unpacked for the base library version.
     */
    @JvmStatic
    fun getMiniAppSourceDir(context: Context, storeName: String, frameworkVersion: String?, appId: String?): File =
        AppStorageUtil.getSourceDir(context, storeName, frameworkVersion.orEmpty(), appId)
}

object MD5Utils {
    /**
     * Each digest byte becomes two lower-case hex digits, giving 32 characters; toByteArray
     * encodes the text as UTF-8.
     */
    @JvmStatic
    fun getMD5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
