package com.syvonix.lib.applet.externallib.makeramen.roundedimageview

import android.content.Context
import android.util.AttributeSet

/**
 * The applet SDK's copy of makeramen's RoundedImageView, under its package: the served library's view.
 */
open class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    com.makeramen.roundedimageview.RoundedImageView(context, attrs, defStyle)
