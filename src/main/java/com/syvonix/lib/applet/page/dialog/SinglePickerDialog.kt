/*
 * Shows a single wheel of level models and reports the index the user settles on. setupViews fills
 * and styles the wheel, shows the title row only for a non-empty title, wires both buttons, and
 * selects selectedIndex as its final step. Confirm passes the wheel's current position to
 * confirmCallback and then dismisses. Cancelling goes to cancelCallback instead.
 */
package com.syvonix.lib.applet.page.dialog

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.R

import app.sdk.lib.core.components.picker.level.format.LevelTextFormatter
import app.sdk.lib.core.components.picker.level.model.LevelModel
import android.widget.TextView
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.widget.OrientationListenLayout

internal class SinglePickerDialog(
    context: Context,
    private val levelModelList: List<LevelModel>,
    private val selectedIndex: Int,
    private val title: String?,
    private val cancelCallback: (() -> Unit)?,
    private val confirmCallback: ((position: Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_normal_picker_dialog

    override fun setupViews() {
        // Android's cancel(), which the Cancel button calls, runs this listener before it
        // dismisses. The plain dismiss() after confirming does not, so a confirm never also
        // reports a cancel.
        setOnCancelListener {
            cancelCallback?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        val wv = findViewById<WheelView>(R.id.wv)
        val llTitle = findViewById<View>(R.id.llTitle)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        wv.setAutoFitTextSize(true)
        wv.setTextFormatter(LevelTextFormatter())
        wv.setData(levelModelList)
        wv.setTextSize(18f)
        wv.setCurved(true)
        wv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        wv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        wv.setVisibleItems(7)
        wv.setShowDivider(true)
        wv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        wv.setDividerHeight(0.5f)
        wv.setLineSpacing(17f)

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
            // The position is read at click time, not taken from selectedIndex, so scrolling after
            // the dialog opens is included.
            confirmCallback?.invoke(wv.getSelectedPosition())
            dismiss()
        }
        // Select the initial item without animation
        wv.H(selectedIndex)
    }

}
