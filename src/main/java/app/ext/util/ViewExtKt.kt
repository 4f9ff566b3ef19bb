/*
 * View helpers cover positions summed up the parent chain, a single cancellable delayed action
 * kept in a view tag, cursor line lookup and a recursive child type search. They also measure a
 * line count by laying text out with StaticLayout, using the builder on M and later and the
 * deprecated constructor before that. Both private layout functions copy the TextView's own text,
 * paint and spacing settings, so the count matches what the view would draw at the given width.
 */
package app.ext.util

import android.annotation.TargetApi
import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * Adds each ancestor's left offset until reaching the parent with parentId; a view at left 10
 * inside a group at left 20 directly under that parent gives 30. If no ancestor matches, the sum
 * runs up to the topmost view.
 */
internal fun getRelativeLeft(view: View, parentId: Int): Int {
    val parent = view.parent
    if (parent !is View) {
        return view.left
    }
    return if (parent.id == parentId) {
        view.left
    } else {
        view.left + getRelativeLeft(parent, parentId)
    }
}

internal fun getRelativeTop(view: View, parentId: Int): Int {
    val parent = view.parent
    if (parent !is View) {
        return view.top
    }
    return if (parent.id == parentId) {
        view.top
    } else {
        view.top + getRelativeTop(parent, parentId)
    }
}

internal fun getRelativePosition(view: View, parentId: Int): Point {
    return Point(getRelativeLeft(view, parentId), getRelativeTop(view, parentId))
}

internal val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE

/**
 * The view tag holds the one pending wrapper, so a new post cancels the previous one. The wrapper
 * clears the tag before running the action, so the action may post again.
 */
internal fun postDelayedWithCancel(view: View, delayTime: Long, action: Runnable) {
    cancelDelayedPost(view)
    val runnable = Runnable {
        view.setTag(R.id.fin_applet_delay_runnable, null)
        action.run()
    }
    view.setTag(R.id.fin_applet_delay_runnable, runnable)
    view.postDelayed(runnable, delayTime)
}

internal fun cancelDelayedPost(view: View) {
    val delayTask = view.getTag(R.id.fin_applet_delay_runnable) as? Runnable
    if (delayTask != null) {
        view.removeCallbacks(delayTask)
        view.setTag(R.id.fin_applet_delay_runnable, null)
    }
}

/**
 * Returns a 1-based line number, or -1 when there is no selection or the text has not been laid
 * out yet.
 */
internal fun TextView.getCursorLine(): Int {
    val index = selectionStart
    return if (index == -1) {
        -1
    } else {
        layout?.getLineForOffset(index)?.plus(1)
            ?: -1
    }
}

/**
 * Searches descendants depth-first; the anchor itself is never tested.
 */
internal fun containsChildOfType(
    anchorView: ViewGroup?,
    childViewClass: Class<*>
): Boolean {
    if (anchorView == null) return false

    val childCount = anchorView.childCount
    for (i in 0 until childCount) {
        val childView = anchorView.getChildAt(i)
        if (childViewClass.isInstance(childView)) {
            return true
        }
        if (childView is ViewGroup && containsChildOfType(childView, childViewClass))
            return true
    }

    return false
}

internal fun TextView.getTextLineCount(width: Int): Int {
    val textWidth =
        width - this.compoundPaddingLeft - this.compoundPaddingRight
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        buildStaticLayout(this, textWidth)
    } else {
        createStaticLayout(this, textWidth)
    }
    val finalLineCount = layout.lineCount
    val maxLines = this.maxLines
    // A maxLines of -1 means no limit; otherwise the count is capped, so maxLines 3 with 5
    // laid-out lines gives 3. This cap matters for the pre-M layout, which ignores maxLines.
    return if (maxLines != -1 && maxLines <= finalLineCount) maxLines else finalLineCount
}

@TargetApi(Build.VERSION_CODES.M)
private fun buildStaticLayout(builderView: TextView, width: Int): StaticLayout {
    val builder = StaticLayout.Builder.obtain(
        builderView.text,
        0,
        builderView.text.length,
        builderView.paint,
        width
    )
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
        .setLineSpacing(
            builderView.lineSpacingExtra,
            builderView.lineSpacingMultiplier
        )
        .setIncludePad(builderView.includeFontPadding)
        .setBreakStrategy(builderView.breakStrategy)
        .setHyphenationFrequency(builderView.hyphenationFrequency)
        .setMaxLines(if (builderView.maxLines == -1) Int.MAX_VALUE else builderView.maxLines)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setJustificationMode(builderView.justificationMode)
    }
    // Ellipsizing is applied only to non-editable text, that is, when the view has no key
    // listener.
    if (builderView.ellipsize != null && builderView.keyListener == null) {
        builder
            .setEllipsize(builderView.ellipsize)
            .setEllipsizedWidth(width)
    }
    return builder.build()
}

@Suppress("DEPRECATION")
private fun createStaticLayout(builderView: TextView, width: Int): StaticLayout {
    return StaticLayout(
        builderView.text,
        0,
        builderView.text.length,
        builderView.paint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        builderView.lineSpacingMultiplier,
        builderView.lineSpacingExtra,
        builderView.includeFontPadding,
        builderView.ellipsize,
        width
    )
}
