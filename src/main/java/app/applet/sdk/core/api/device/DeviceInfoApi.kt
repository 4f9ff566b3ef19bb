/*
 * Turns makePhoneCall into a dial intent and addPhoneContact into a contact-insert intent, and
 * starts the intent only when some app can handle it.
 */
package app.applet.sdk.core.api.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import org.json.JSONObject

/** The phone's dialler and contacts: makePhoneCall and addPhoneContact open the system screens. */
class DeviceInfoApi(private val activity: Activity, appContext: FinAppContext) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("makePhoneCall", "addPhoneContact")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val intent = if (event == "makePhoneCall") {
            val number = param.optString("phoneNumber")
            if (number.isEmpty()) return fail(callback, "phoneNumber is empty")
            // ACTION_DIAL only fills the number into the dialler; the user still places the call.
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        } else {
            // The name joins lastName, middleName and firstName with no separator: "A", "" and "B"
            // give "AB". Absent fields read as empty strings.
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.NAME, listOf("lastName", "middleName", "firstName").joinToString("") { param.optString(it) })
                .putExtra(ContactsContract.Intents.Insert.PHONE, param.optString("mobilePhoneNumber"))
                .putExtra(ContactsContract.Intents.Insert.EMAIL, param.optString("email"))
                .putExtra(ContactsContract.Intents.Insert.COMPANY, param.optString("organization"))
        }
        // Checking first turns a missing handler into a failed call instead of an
        // ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(activity.packageManager) == null) return fail(callback, "no app to handle it")
        activity.startActivity(intent)
        callback.onSuccess(null)
    }
}
