/*
 * Shows a dialog built from the applet's title, content and button texts, and answers with confirm
 * and cancel as opposites. Button colours are set after show, because AlertDialog's buttons exist
 * only once it is shown.
 */
package app.applet.sdk.core.api.task.modal

import android.app.Activity
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** showModal: a dialog with the title, content and buttons the applet gives; answers {confirm, cancel}. */
class ModalApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("showModal")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Confirm gives {confirm:true, cancel:false}; the cancel button gives the reverse.
        fun answer(confirm: Boolean) = callback.onSuccess(JSONObject().put("confirm", confirm).put("cancel", !confirm))
        // setCancelable(false) keeps back or an outside tap from closing the dialog, so it closes
        // only through a button, and each close answers.
        val builder = AlertDialog.Builder(activity)
            .setTitle(param.optString("title"))
            .setMessage(param.optString("content"))
            .setCancelable(false)
            .setPositiveButton(param.optString("confirmText").ifEmpty { activity.getString(R.string.fin_applet_confirm) }) { _, _ -> answer(true) }
        // The cancel button is shown unless showCancel is explicitly false.
        if (param.optBoolean("showCancel", true)) {
            builder.setNegativeButton(param.optString("cancelText").ifEmpty { activity.getString(R.string.fin_applet_cancel) }) { _, _ -> answer(false) }
        }
        val dialog = builder.show()
        color(param.optString("confirmColor"))?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        // With showCancel false there is no negative button, and the ?. skips the colour.
        color(param.optString("cancelColor"))?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it) }
    }

    /**
     * An empty or unparsable value gives null and leaves the default colour; "#FF0000" and colour
     * names that parseColor knows, such as "red", are accepted.
     */
    private fun color(value: String): Int? = try {
        if (value.isEmpty()) null else Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    }
}
