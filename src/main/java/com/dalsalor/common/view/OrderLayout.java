package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Row of tag views, laid out in the order they are added. */
public class OrderLayout extends LinearLayout {
  public OrderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
