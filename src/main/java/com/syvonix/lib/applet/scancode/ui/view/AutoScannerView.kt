package com.syvonix.lib.applet.scancode.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The frame drawn over the camera preview while a code is scanned. */
open class AutoScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
