/*
 * Shows a group red envelope's name and rules in a dialog and, when Open is tapped, asks the
 * server to hand it out, writing the outcome into the same dialog. Success marks the envelope as
 * received and raises the red envelope event, while failure lets the user tap Open again.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import kotlinx.coroutines.launch

/** Opening a group's red envelope: the server says what it gave. */
object OpenRedPacketDialog {

    fun show(activity: AppCompatActivity, bean: RedEnvelopeBean) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(bean.name)
            .setMessage(bean.ruleDesc)
            .setPositiveButton("Open", null)
            .setNegativeButton("Close", null)
            .show()
        // The Open button's listener is replaced after show() so that a tap does not close the
        // dialog and the result can be shown in it. getButton only returns the button once the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { button ->
            button.isEnabled = false
            // The button was turned off just above, so repeated taps cannot send the request twice
            // while it runs.
            activity.lifecycleScope.launch {
                val result = ChartRoomViewModel.request {
                    receiveImRedEnvelope(ChartRoomViewModel.body(
                        "id" to bean.id, "pollingId" to bean.pollingId,
                        "tid" to NimManager.getInstance().getCurrentTid(), "accid" to NimManager.getInstance().getAccid(),
                        "source" to bean.openFormSource
                    ))
                }
                // A null result counts as a network failure; otherwise the award name or the
                // server's own message is shown.
                dialog.setMessage(when {
                    result == null -> "Network error, try again later"
                    result.isSuccess -> "You got ${result.data?.awardName}"
                    else -> result.message
                })
                if (result?.isSuccess == true) {
                    bean.receiveStatus = 1
                    ClassifyEvent.getInstance().redEnvelopeEvent().value = true
                } else {
                    // Only a failed attempt turns Open back on. After a success it stays off.
                    button.isEnabled = true
                }
            }
        }
    }
}
