/*
 * Builds the bar in code, 44dp high. On the left are back and home buttons, both hidden at first.
 * In the centre are a 20dp spinner and a one-line title, and on the right is a holder for the
 * capsule. Back calls the activity's onBackPressed, and home relaunches the applet's home through
 * FinAppHomeActivity. Showing either button hides the other. The capsule is moved in only after
 * setAdaptToCapsule(true).
 */
package com.syvonix.lib.applet.page.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * A page's navigation bar: back or home button on the left, the title with its loading mark in
 * the middle, the applet's capsule on the right. Its style is "default", "custom" or "hide".
 */
class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Converts the dp sizes below to pixels: 44dp at density 2.75 is 121px.
     */
    private val dp = resources.displayMetrics.density
    /**
     * When the context is not an Activity the tap does nothing.
     */
    private val backButton = button("<") { (context as? Activity)?.onBackPressed() }
    /**
     * Does nothing unless the context is a FinAppHomeActivity with a container.
     */
    private val homeButton = button("⌂") {
        (context as? FinAppHomeActivity)?.finAppletContainer?.reLaunchHome()
    }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        maxLines = 1
    }
    private val loading = ProgressBar(context).apply { visibility = View.GONE }
    private val capsuleHolder = FrameLayout(context)
    private var adaptToCapsule = false

    var navigationStyle: String? = null

    init {
        val bar = FrameLayout(context)
        bar.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(backButton)
            addView(homeButton)
        }, LayoutParams(-2, -1, Gravity.START))
        bar.addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(loading, LinearLayout.LayoutParams((20 * dp).toInt(), (20 * dp).toInt()))
            addView(titleView)
        }, LayoutParams(-2, -1, Gravity.CENTER))
        bar.addView(capsuleHolder, LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = (7 * dp).toInt()
        })
        // The bar fills the width and is 44dp high, the same as each button's width.
        addView(bar, LayoutParams(-1, (44 * dp).toInt()))
        backButton.visibility = View.GONE
        homeButton.visibility = View.GONE
    }

    /**
     * Each button is a 44dp-wide text glyph filling its group's height.
     */
    private fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        layoutParams = LinearLayout.LayoutParams((44 * dp).toInt(), -1)
        setOnClickListener { onClick() }
    }

    val title: CharSequence get() = titleView.text

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleTextColor(color: Int) = titleView.setTextColor(color)

    fun setLeftBtnColor(color: Int) {
        backButton.setTextColor(color)
        homeButton.setTextColor(color)
    }

    fun setAdaptToCapsule(adapt: Boolean) {
        adaptToCapsule = adapt
    }

    /**
     * The capsule moves into this bar, out of wherever it was.
     */
    fun bindCapsuleView(capsuleView: CapsuleView, params: ViewGroup.LayoutParams?) {
        // Nothing changes until adaptation is on or while the capsule already sits here, so
        // repeated calls do not detach and re-add it.
        if (!adaptToCapsule || capsuleView.parent === capsuleHolder) return
        (capsuleView.parent as? ViewGroup)?.removeView(capsuleView)
        // With no params given the capsule wraps its content, and the holder sits vertically
        // centred at the end, 7dp in.
        capsuleHolder.addView(capsuleView, params ?: LayoutParams(-2, -2))
    }

    fun setHomeButtonVisible(visible: Boolean, context: Context?, color: Int?) {
        homeButton.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding home leaves back as it was.
        if (visible) backButton.visibility = View.GONE
        color?.let { homeButton.setTextColor(it) }
    }

    fun showBackButton(context: Context, color: Int, animated: Boolean) {
        backButton.setTextColor(color)
        backButton.visibility = View.VISIBLE
        homeButton.visibility = View.GONE
    }

    fun hideBackButton(animated: Boolean) {
        backButton.visibility = View.GONE
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }
}
