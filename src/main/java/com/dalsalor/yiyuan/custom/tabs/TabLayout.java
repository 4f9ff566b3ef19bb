package com.dalsalor.yiyuan.custom.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scrollable row of tabs above a pager. */
public class TabLayout extends HorizontalScrollView {
  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
