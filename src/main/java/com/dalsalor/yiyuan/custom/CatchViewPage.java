/*
 * Wraps both touch entry points of a ViewPager in try/catch. An IllegalArgumentException thrown by
 * the pager's own handling then becomes a false result instead of crashing.
 */
package com.dalsalor.yiyuan.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ViewPager that drops the touch errors a nested pager can raise (pointer index out of range). */
public class CatchViewPage extends ViewPager {
  public CatchViewPage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      // False means the pager does not intercept, so the event keeps going to its children.
      return false;
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    try {
      return super.onTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      // False reports the event as not consumed by the pager.
      return false;
    }
  }
}
