/*
 * Tells whether a dialog is non-null and currently showing.
 */
package app.common.helpers;

import android.app.Dialog;

public class DialogUtils {

    public static boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}
