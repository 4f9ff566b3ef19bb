package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row of tag views whose direction (horizontal or vertical) is set on the layout. */
public class OrderDirectionLayout extends LinearLayout {
  public OrderDirectionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
