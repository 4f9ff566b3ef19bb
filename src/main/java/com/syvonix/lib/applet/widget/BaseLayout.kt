package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame a page's native component layer (camera, ...) is drawn in.
 */
open class BaseLayout(context: Context) : FrameLayout(context)
