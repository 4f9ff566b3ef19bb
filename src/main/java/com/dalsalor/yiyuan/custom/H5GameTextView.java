package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Button text of a game that opens in the browser or as a mini game. */
public class H5GameTextView extends TextView {
  public H5GameTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
