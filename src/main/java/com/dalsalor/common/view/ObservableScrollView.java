package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

/** Scroll view of the game detail page. */
public class ObservableScrollView extends NestedScrollView {
  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
