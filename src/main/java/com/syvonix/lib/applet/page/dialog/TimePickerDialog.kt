/*
 * Reads the first two wheels of a linked picker of level models and returns their selected texts
 * as two strings, with the hour and minute unit text removed. setupViews fills and styles the
 * picker, shows the title row only for a non-empty title, wires both buttons, and passes the
 * starting pair from selectedItem last. On confirm, the first wheel's text goes out as startTime
 * and the second's as endTime, and then the dialog is dismissed. Cancelling goes to
 * cancelCallback.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.R

import app.sdk.lib.core.components.picker.level.provider.LevelLinkageProvider
import app.sdk.lib.core.components.picker.level.format.LevelTextFormatter
import app.sdk.lib.core.components.picker.level.model.LevelModel
import android.widget.TextView
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout

/**
 * selectedItem gives the starting values for the first and second wheel as strings, not as
 * indices.
 */
internal class TimePickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedItem: Pair<String, String>,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((startTime: String, endTime: String) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_datetime_picker_dialog

    override fun setupViews() {
        // This listener fires for the Cancel button, because cancel() runs it. The dismiss() after
        // confirming does not run it.
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        val lpv = findViewById<LinkagePickerView>(R.id.lpv)
        val llTitle = findViewById<View>(R.id.llTitle)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(LevelTextFormatter())
        lpv.f(levelModelList, LevelLinkageProvider())
        lpv.setVisibleItems(7)
        lpv.setTextSize(18f)
        lpv.setCurved(true)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5f)
        lpv.setLineSpacing(17f)

        if (title.isNullOrEmpty()) {
            llTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
            llTitle.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.btnCancel).setOnClickListener {
            cancel()
        }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // If a wheel has no selected item, the nullable cast yields null and the value falls
            // back to "00".
            val startHour = (lpv.getLinkage1SelectedItem() as LevelModel?)?.text() ?: "00"
            // For example, a second-wheel text made of "30" followed by the minute string is sent
            // as "30". replace removes every occurrence of the unit string, not only a trailing
            // one.
            val endMinute = (lpv.getLinkage2SelectedItem() as LevelModel?)?.text() ?: "00"
            // Strip the hour and minute unit suffixes before handing the values on
            confirmCallback?.invoke(
                startHour.replace(context.getString(R.string.fin_time_picker_hour), ""),
                endMinute.replace(context.getString(R.string.fin_time_picker_minute), "")
            )
            dismiss()
        }
        lpv.e(selectedItem.first, selectedItem.second, true)
    }
}
