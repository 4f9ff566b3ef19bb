/*
 * Converts a dp value to whole pixels for the given context's display.
 */
package shared.runtime.support.core.utils.ext

import android.content.Context
import app.ext.util.ValueUtils

fun Float.dpToPx(context: Context): Int = ValueUtils.dpToPx(this, context)
