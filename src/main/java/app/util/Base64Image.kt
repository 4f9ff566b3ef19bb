/*
 * Converts between Base64 text, image data URLs and files. It decodes Base64 into a file, encodes
 * a Bitmap as a PNG data URL, and checks for and strips the data-URL prefix.
 */
package app.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns null for a blank string or path, or when creating, decoding or writing throws. An
 * existing file is overwritten, since the stream opens without append.
 */
fun saveBase64ToFile(base64String: String?, filePath: String?): File? {
  if (base64String.isNullOrBlank()) {
    return null
  }
  if (filePath.isNullOrBlank()) {
    return null
  }

  val file = File(filePath)
  var fos: FileOutputStream? = null
  try {
    if (!file.exists()) {
      file.createNewFile()
    }

    val bytes = Base64.decode(base64String, Base64.DEFAULT)
    fos = FileOutputStream(file)
    fos.write(bytes)

  } catch (e: Exception) {
    e.printStackTrace()
    return null
  } finally {
    StreamUtils.closeAll(fos)
  }

  return file
}

fun Bitmap?.toBase64DataUrl(): String? {
  if (this == null) {
    return null
  }
  val baos = ByteArrayOutputStream()
  return try {
    compress(Bitmap.CompressFormat.PNG, 100, baos)
    baos.flush()
    baos.close()
    val data = Base64.encodeToString(
      baos.toByteArray(), Base64.DEFAULT
    )
    "data:image/png;base64,$data"
  } catch (e: IOException) {
    e.printStackTrace()
    null
  } finally {
    try {
      baos.flush()
      baos.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }
}

/**
 * Tests the text before the first "base64,": "data:image/png;base64,AAAA" gives "data:image/png;",
 * which passes both checks.
 */
fun String?.isBase64DataUrl(): Boolean {
  if (isNullOrBlank()) {
    return false
  }
  return this.substringBefore("base64,").let {
    it.startsWith("data:image/")
        && it.endsWith(";")
  }
}

fun String?.extractBase64Data(): String {
  return if (isBase64DataUrl()) {
    this!!.substringAfter(";base64,")
  } else {
    ""
  }
}

@JvmName("saveBase64DataToFile")
fun String?.saveBase64ToFile(filePath: String?): File? = saveBase64ToFile(this, filePath)
