/*
 * Shows the applet's itemList in a bottom sheet with an extra cancel row, and answers with the
 * tapped index or a cancel. The picked flag links selection and dismissal, so a dismissal after a
 * tap sends no second answer.
 */
package app.applet.sdk.core.api.task.actionsheet

import android.app.Activity
import android.view.MenuItem
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** showActionSheet: the items in a bottom sheet; answers {tapIndex}, or cancel. */
class ActionSheetApi(private val activity: Activity) : BaseApi(activity) {

    override fun apis(): Array<String> = arrayOf("showActionSheet")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val list = param.optJSONArray("itemList")
        // A missing or empty list fails with no message, and no sheet is shown.
        if (list == null || list.length() == 0) return callback.onFail()
        // Each item's id is its index, and the cancel row gets id list.length(); with three items
        // the ids are 0, 1, 2 and cancel is 3.
        val items: List<MenuItem> = (0 until list.length()).map { BottomSheetMenuItem(activity, it, list.optString(it), null) } +
            BottomSheetMenuItem(activity, list.length(), activity.getString(R.string.fin_applet_cancel), null)
        BottomSheet.Builder(activity, R.style.FinAppletTheme_BottomSheet).setMenuItems(items).setListener(object : BottomSheetListener {
            private var picked = false

            override fun onSheetShown(bottomSheet: BottomSheet, `object`: Any?) {}

            override fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, `object`: Any?) {
                picked = true
                // An id below the list length is a real item; the cancel row answers as a cancel.
                if (menuItem.itemId < list.length()) callback.onSuccess(JSONObject().put("tapIndex", menuItem.itemId)) else callback.cancelAsFail()
            }

            override fun onSheetDismissed(bottomSheet: BottomSheet, `object`: Any?, dismissEvent: Int) {
                // Closing the sheet without a selection answers as a cancel.
                if (!picked) callback.cancelAsFail()
            }
        }).show()
    }
}
