/*
 * A ViewPager subclass whose only member, its XML constructor, passes context and attributes up to
 * ViewPager.
 */
package com.dalsalor.yiyuan.custom.tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of the game detail banner. */
public class ExpandViewPager extends ViewPager {
  public ExpandViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
