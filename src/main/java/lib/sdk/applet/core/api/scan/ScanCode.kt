package lib.sdk.applet.core.api.scan

import android.util.Base64
import org.json.JSONObject

/**
 * A scanned code as the page receives it: its text, its format and its raw bytes in Base64.
 */
fun nativeCodeObject(text: String, type: String, raw: ByteArray?): JSONObject = JSONObject()
    .put("result", text)
    .put("scanType", type)
    .put("charSet", "utf-8")
    .put("rawData", Base64.encodeToString(raw ?: text.toByteArray(), Base64.NO_WRAP))
