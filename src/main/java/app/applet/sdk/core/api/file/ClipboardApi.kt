/*
 * Reads and writes the system clipboard as plain text. setClipboardData stores the data string;
 * any other event returns the first clip item as text.
 */
package app.applet.sdk.core.api.file

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class ClipboardApi(activity: Activity) : BaseApi(activity) {

    private val clipboard get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun apis(): Array<String> = arrayOf("setClipboardData", "getClipboardData")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "setClipboardData") {
            // A missing data field stores an empty string; the label is never returned to the
            // applet.
            clipboard.setPrimaryClip(ClipData.newPlainText("applet", param.optString("data")))
            callback.onSuccess(null)
        } else {
            // An empty or absent clip gives an empty string rather than a failure.
            val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
            callback.onSuccess(JSONObject().put("data", text?.toString().orEmpty()))
        }
    }
}
