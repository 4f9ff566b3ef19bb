/*
 * Lays out a TextView's current text off-screen with StaticLayout to predict its height or line
 * count at a given width. It uses the builder on API 23+ and the older constructor below that.
 * Both measure methods subtract compound padding first, so callers pass the full view width. It
 * also builds a first-line indent so wrapped text can sit beside a label.
 */
package app.common.helpers

import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.annotation.RequiresApi

object TextLayoutUtils {

    /**
     * 创建静态布局对象（兼容所有API版本）
     */
    fun createStaticLayout(textView: TextView, contentWidth: Int): StaticLayout {
        // On the pre-23 path, spacing, padding and ellipsize come from the view, but maxLines is
        // not applied, so the layout can hold more lines than the view shows.
        return StaticLayout(
            textView.text, 0, textView.text.length, textView.paint,
            contentWidth, Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding,
            textView.ellipsize, contentWidth
        )
    }

    /**
     * 创建静态布局对象（API 23+）
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun createStaticLayoutApi23(textView: TextView, contentWidth: Int): StaticLayout {
        // Copies the view's spacing, padding, break and hyphenation settings so the measured wrap
        // matches what is drawn; a maxLines of -1 is treated as no limit.
        val builder = StaticLayout.Builder.obtain(textView.text, 0, textView.text.length, textView.paint, contentWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .setBreakStrategy(textView.breakStrategy)
            .setHyphenationFrequency(textView.hyphenationFrequency)
            .setMaxLines(if (textView.maxLines == -1) Int.MAX_VALUE else textView.maxLines)

        // setJustificationMode and TextView.justificationMode exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.justificationMode)
        }
        // Ellipsis is copied only when the view has no key listener, so editable text is measured
        // without it.
        if (textView.ellipsize != null && textView.keyListener == null) {
            builder.setEllipsize(textView.ellipsize).setEllipsizedWidth(contentWidth)
        }

        val layout = builder.build()
        return layout
    }

    /**
     * 使用 StaticLayout 计算文本高度
     */
    fun measureTextHeight(textView: TextView, textWidth: Int): Int {
        // Example: a width of 300 with 16 px of compound padding on each side lays the text out in
        // 268 px.
        val contentWidth = textWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createStaticLayoutApi23(textView, contentWidth).height
        } else {
            createStaticLayout(textView, contentWidth).height
        }
    }

    /**
     * 使用 StaticLayout 计算文本行数
     */
    fun measureLineCount(textView: TextView, textWidth: Int): Int {
        val contentWidth = textWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val lineCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createStaticLayoutApi23(textView, contentWidth).lineCount
        } else {
            createStaticLayout(textView, contentWidth).lineCount
        }
        // Clamps the result to maxLines: with maxLines 3 and a 5-line layout, it returns 3.
        return if (textView.maxLines <= lineCount) textView.maxLines else lineCount
    }

    /**
     * 横向布局的首行缩进
     */
    fun buildIndentedText(tvLabel: TextView, strMargin: Int, strMain: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(strMain)
        val paint = tvLabel.paint
        val text = tvLabel.text.toString()
        // The indent equals the label's rendered text width plus strMargin, so a 48.6 px label
        // with a margin of 8 gives 56 px.
        val lineWidth = paint.measureText(text).toInt() + strMargin

        // The indent applies to the first line only; later lines use margin 0 and return to the
        // left edge.
        val leadingMarginSpan = LeadingMarginSpan.Standard(lineWidth, 0)
        ssb.setSpan(leadingMarginSpan, 0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return ssb
    }
}
