package com.dalsalor.yiyuan.main.chat.model.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The room's content column; it scrolls up by the panel height while the keyboard takes the panel's place. */
class NimScrollRoot(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
