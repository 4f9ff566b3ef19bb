package com.dalsalor.yiyuan.html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML of rich chat messages as styled text. */
object Html {
    @JvmStatic
    fun fromHtml(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
