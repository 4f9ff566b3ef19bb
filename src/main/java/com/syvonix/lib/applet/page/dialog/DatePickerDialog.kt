/*
 * Shows one LinkagePickerView with up to three linked wheels for year, month and day, filled from
 * a list of LevelModel trees through LevelLinkageProvider. The mode decides how many wheels are
 * visible, and the title row is hidden when the title is null or empty. The initial selection is
 * applied only after data, styling and listeners are set. Confirm reads the three selected items,
 * strips the localized unit suffixes, passes plain strings to onConfirm and dismisses; any cancel
 * of the dialog reaches onCancel through the cancel listener.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.sdk.lib.core.components.picker.level.format.LevelTextFormatter
import app.sdk.lib.core.components.picker.level.model.LevelModel
import app.sdk.lib.core.components.picker.level.provider.LevelLinkageProvider
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout

internal class DatePickerDialog(context: Context, private val levels: List<LevelModel>, private val selectedItem: Triple<String, String, String>, private val mode: String, private val title: String?, private val onCancel: (() -> Unit)?, private val onConfirm: ((year: String, month: String, day: String) -> Unit)?) : BasePickerDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun setupViews() {
        setOnCancelListener { onCancel?.invoke() }
        // The dialog itself becomes the orientation listener, so the root layout's reports go to
        // the base class's full-screen or status-bar handling.
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        val lpv = findViewById<LinkagePickerView>(R.id.lpv)
        lpv.setAutoFitTextSize(true)
        // Only "year" and "month" hide wheels: "year" keeps one wheel, "month" keeps two, and any
        // other string, including an unknown one, shows all three.
        when (mode) {
            "year" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.GONE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            "month" -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.GONE
            }
            else -> {
                lpv.linkage1WheelView.visibility = View.VISIBLE
                lpv.linkage2WheelView.visibility = View.VISIBLE
                lpv.linkage3WheelView.visibility = View.VISIBLE
            }
        }
        lpv.setTextFormatter(LevelTextFormatter())
        lpv.setData(
            levels,
            LevelLinkageProvider()
        )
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
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // Uses cancel() rather than dismiss() so the listener set at the start of setupViews
            // runs and onCancel is invoked.
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // All three wheels are read whatever their visibility. A wheel with no selected item
            // falls back to "0000" for the year or "00" for month and day, and those fallbacks
            // pass through the suffix stripping unchanged.
            val linkage1 = findViewById<LinkagePickerView>(R.id.lpv).linkage1SelectedItem as LevelModel?
            val year = linkage1?.value ?: "0000"
            val linkage2 = findViewById<LinkagePickerView>(R.id.lpv).linkage2SelectedItem as LevelModel?
            val month = linkage2?.value ?: "00"
            val linkage3 = findViewById<LinkagePickerView>(R.id.lpv).linkage3SelectedItem as LevelModel?
            val day = linkage3?.value ?: "00"
            // Strip the localized year/month/day suffixes before reporting the values
            onConfirm?.invoke(year.replace(context.getString(R.string.fin_time_picker_year), ""), month.replace(context.getString(R.string.fin_time_picker_month), ""), day.replace(context.getString(R.string.fin_time_picker_day), ""))
            dismiss()
        }
        // Runs last so the selection lands on wheels that already hold their data. The triple
        // gives year, month and day in that order, matched against the wheel items.
        lpv.setSelectedItems(selectedItem.first, selectedItem.second, selectedItem.third, true)
    }

}
