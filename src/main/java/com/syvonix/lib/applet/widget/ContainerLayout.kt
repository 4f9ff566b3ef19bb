package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame a page's native views (live pushers) are placed in.
 */
open class ContainerLayout(context: Context) : FrameLayout(context)
