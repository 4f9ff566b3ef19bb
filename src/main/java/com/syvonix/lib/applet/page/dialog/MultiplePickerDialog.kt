/*
 * Builds one independent WheelView per column at runtime and gives each an equal share of the llWv
 * row. Every scroll is forwarded through a per-column ColumnSelectListener as a (column, row) pair
 * to onWheelSelected. updateColumn lets the caller swap one column's items and position without
 * that listener seeing the change. Confirm collects the selected row of each visible wheel, in
 * column order, into a JSONArray for onConfirm and then dismisses; cancelling reports through
 * onCancel.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.sdk.lib.core.components.picker.level.format.LevelTextFormatter
import app.sdk.lib.core.components.picker.level.model.LevelModel
import app.sdk.lib.core.widget.wheel.adapter.WheelAdapter
import app.sdk.lib.core.widget.wheel.listener.OnItemSelectedListener
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.widget.OrientationListenLayout
import org.json.JSONArray

internal class MultiplePickerDialog(context: Context, private val columns: List<List<LevelModel>>, private var selectedPositions: List<Int>, private val title: String?, private val onWheelSelected: ((column: Int, row: Int) -> Unit)?, private val onCancel: (() -> Unit)?, private val onConfirm: ((selectedPositions: JSONArray) -> Unit)?) : BasePickerDialog(context) {

    /**
     * Keeps the wheels in column order, so an index here is the same column index used by
     * onWheelSelected and updateColumn.
     */
    private val wheelViews = ArrayList<WheelView>()

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_multiple_picker_dialog
    }

    override fun setupViews() {
        setOnCancelListener { onCancel?.invoke() }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        columns.forEachIndexed { column, data ->
            val wheelView = WheelView(context)
            wheelView.setAutoFitTextSize(true)
            // Zero width with weight 1 splits the row evenly; for example, three columns each take
            // a third.
            wheelView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).also {
                it.weight = 1f
            }
            findViewById<LinearLayout>(R.id.llWv).addView(wheelView)
            wheelViews.add(wheelView)
            wheelView.setTextFormatter(LevelTextFormatter())
            wheelView.setTextSize(18f)
            wheelView.setCurved(true)
            wheelView.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            wheelView.setNormalTextColor(context.resources.getColor(R.color.fin_color_unselected_text_picker_auto))
            wheelView.setVisibleItems(7)
            wheelView.setShowDivider(true)
            wheelView.setDividerColorRes(R.color.fin_color_divider_picker_auto)
            wheelView.setDividerHeight(0.5f)
            wheelView.setLineSpacing(17f)
            wheelView.setData(data)
            // selectedPositions needs at least one entry per column; a shorter list makes this
            // lookup throw.
            wheelView.setSelectedPosition(selectedPositions[column])
            // Each listener captures its own column index, so the shared callback can tell which
            // wheel moved.
            wheelView.setOnItemSelectedListener(ColumnSelectListener(column, this))
        }
        if (title.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // cancel() goes through the cancel listener above so onCancel runs; dismiss() alone
            // would skip it.
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val array = JSONArray()
            wheelViews.forEach { wv ->
                if (wv.visibility == View.VISIBLE) {
                    array.put(wv.selectedPosition)
                }
            }
            onConfirm?.invoke(array)
            dismiss()
        }
    }

    /**
     * Replaces the items of one column and moves it to position. The column must be a valid index
     * into wheelViews. It can be called from inside onWheelSelected to refill a dependent column.
     */
    fun updateColumn(column: Int, position: Int, data: List<LevelModel>) {
        wheelViews[column].apply {
            // Detach the listener so replacing the data does not report a selection
            val listener = onItemSelectedListener
            this.setOnItemSelectedListener(null)
            this.setData(data)
            this.setSelectedPosition(position)
            this.setOnItemSelectedListener(listener)
        }
    }

    class ColumnSelectListener(private val column: Int, private val picker: MultiplePickerDialog) : OnItemSelectedListener {

        override fun onItemSelected(wheelView: WheelView, adapter: WheelAdapter<*>, i: Int) {
            // Reads the dialog's onWheelSelected at each call and does nothing when it is null; i
            // is the newly selected row.
            picker.onWheelSelected?.invoke(column, i)
        }

    }


}
