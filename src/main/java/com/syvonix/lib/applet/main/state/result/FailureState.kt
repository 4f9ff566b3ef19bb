/*
 * Shows a launch failure either as a confirm dialog or on the loading page's failure layout,
 * depending on the alert flag, and then reports it. The init block calls onCreate, so building the
 * state starts the UI work, which runs on the UI thread. After that, notifyAppFailure records a
 * "failure" container event, passes the app id, code and message to the "onAppFailure" server
 * call, and records a start-fail event. The dialog is kept in a field, together with the title and
 * message it was built with. This lets onContainerResume show it again and lets showErrorDialog
 * reuse it; onDestroy dismisses and clears it.
 */
package com.syvonix.lib.applet.main.state.result

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * launch失败状态
 * */
internal class FailureState(
    activity: FinAppHomeActivity,
    private val error: Error,
    private val alert: Boolean
) : AbsFinAppletState(activity) {

    /**
     * Stays null unless alert is true and showErrorDialog has run, and becomes null again after
     * onDestroy.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * These hold the text the current dialog was built with, so a later call can tell whether the
     * dialog must be rebuilt.
     */
    private var dialogTitle: String? = null
    private var dialogMessage: String? = null

    init {
        onCreate()
    }

    override fun onContainerResume() {
        super.onContainerResume()
        // Shows the dialog again after the container resumes. This does nothing in failure-layout
        // mode, because the dialog is never created there.
        errorDialog?.apply {
            show()
            VdsAgent.showDialog(errorDialog)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val title = error.title
        val message = error.message
        // notifyAppFailure also runs inside this block, so reporting happens after the dialog or
        // layout update, on the UI thread.
        activity.runOnUiThread {
            if (alert) {
                showErrorDialog(title, message)
            } else {
                loadingPage.loadingLayout.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
                capsuleView.updateButtons(showBack = false, showClose = true)
                // The message is not repeated when it equals the title. For example, with title
                // "X" and code 5, message "Y" gives "Y(5)", while message "X" gives "(5)".
                if (title != message) {
                    loadingPage.onLoadingFailure(
                        title,
                        "$message(${error.errCode})"
                    )
                } else {
                    loadingPage.onLoadingFailure(
                        title,
                        "(${error.errCode})"
                    )
                }
                // The failure layout is made visible only after onLoadingFailure has filled in its
                // text.
                loadingPage.failureLayout.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }
            notifyAppFailure(error.errCode, message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.dismiss()
        errorDialog = null
    }

    private fun notifyAppFailure(code: Int, message: String?) {
        containerData.reportEvent("failure", sync = false)
        activity.invokeAidlServerApi("onAppFailure") {
            putValue(finAppInfo.appId, code, message)
        }
        reportErrorEvent(message)
    }

    private fun showErrorDialog(title: String, message: String?) {
        fun showDialog() {
            dialogTitle = title
            dialogMessage = message
            errorDialog =
                androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title)
                    .setMessage(message).setPositiveButton(
                    R.string.fin_applet_confirm,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            VdsAgent.onClick(this, dialog, which)
                            // Because the dialog is built with setCancelable(false), back presses
                            // and outside taps do not dismiss it, and confirming hands control to
                            // container.onErrorConfirmed.
                            container.onErrorConfirmed()
                        }
                    }).setCancelable(false).create()

        }
        // A dialog is rebuilt only when none exists or when the title or message has changed; the
        // old one is dismissed first. Otherwise the existing dialog is simply shown again.
        if (errorDialog == null) {
            showDialog()
        } else {
            if (dialogTitle != title || dialogMessage != message) {
                errorDialog?.dismiss()
                showDialog()
            }
        }
        errorDialog?.apply {
            show()
            VdsAgent.showDialog(errorDialog)
        }
    }

    private fun reportErrorEvent(message: String?) {
        // Missing app info fields are sent as "" or 0, a null message is sent as an empty string,
        // and the timestamp is the time of reporting.
        eventRecorder.recordAppletStartFailEvent(
            finAppInfo.appId ?: "",
            finAppInfo.appVersion ?: "",
            finAppInfo.sequence ?: 0,
            finAppInfo.isGrayVersion,
            finAppInfo.frameworkVersion ?: "",
            finAppInfo.groupId ?: "",
            finAppInfo.finStoreConfig.apiServer,
            message.orEmpty(),
            System.currentTimeMillis()
        )
    }
}
