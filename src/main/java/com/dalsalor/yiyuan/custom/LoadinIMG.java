package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Loading indicator shown while a page loads. */
public class LoadinIMG extends ProgressBar {
  public LoadinIMG(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
