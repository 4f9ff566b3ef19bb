/*
 * Shows a dialog whose message is all the arguments joined with commas.
 */
package com.syvonix.lib.applet.page.components.canvas.v8

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.util.MethodTag

class Alert(private val context: Context) {

    @MethodTag
    fun alert(vararg  args: Any) {
        AlertDialog.Builder(context)
            .setMessage(args.joinToString()).show()
    }
}
