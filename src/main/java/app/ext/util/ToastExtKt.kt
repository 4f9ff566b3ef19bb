/*
 * Both helpers build a short toast from a string resource or from text, show it, hand it to
 * VdsAgent.showToast and return it so callers can cancel it.
 */
package app.ext.util

import android.content.Context
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent

internal fun showToast(context: Context, messageRes: Int): Toast {
    return Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).apply {
        show()
        VdsAgent.showToast(this)
    }
}

internal fun showToastMessage(context: Context, message: CharSequence): Toast {
    return Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
        show()
        VdsAgent.showToast(this)
    }
}
