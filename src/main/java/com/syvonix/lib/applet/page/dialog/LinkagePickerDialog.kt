/*
 * Shows a three-wheel linked picker built from a list of level models and reports the index chosen
 * on each wheel. setupViews fills and styles the picker, shows the title row only for a non-empty
 * title, wires both buttons, and applies selectedItemPosition as its last step. Confirm sends the
 * three current wheel positions to confirmCallback and then dismisses. Cancelling goes to
 * cancelCallback instead.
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
 * selectedItemPosition holds the starting index for the first, second and third wheel, in that
 * order. Both callbacks are optional and are skipped when null.
 */
internal class LinkagePickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedItemPosition: Triple<Int, Int, Int>,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((position1: Int, position2: Int, position3: Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_region_picker_dialog

    override fun setupViews() {
        // Android's cancel() runs this listener before it dismisses, so it fires for the Cancel
        // button. The plain dismiss() after confirming does not run it, so a confirm never also
        // reports a cancel.
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        val lpv = findViewById<LinkagePickerView>(R.id.lpv)
        val llTitle = findViewById<View>(R.id.llTitle)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(LevelTextFormatter())
        lpv.g(levelModelList, LevelLinkageProvider())
        lpv.setVisibleItems(7)
        lpv.setTextSize(18f)
        lpv.setCurved(true)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5f)
        lpv.setLineSpacing(17f)

        // A null or empty title hides the whole title row with GONE, so the row takes no layout
        // space.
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
            // Positions are read from the wheels when Confirm is tapped, so any scrolling after
            // the initial selection is included.
            confirmCallback?.invoke(
                lpv.getLinkage1WheelView().getSelectedPosition(),
                lpv.getLinkage2WheelView().getSelectedPosition(),
                lpv.getLinkage3WheelView().getSelectedPosition()
            )
            dismiss()
        }

        lpv.a(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
    }
}
