/*
 * Adds a single text view with the back string to this LinearLayout in the constructor. A click on
 * it calls the OnTitleListener that was set most recently, or does nothing if no listener has been
 * set.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvezo.youxiaofuksyz01.R;

/** Title bar of a page with a back button that calls the page's OnTitleListener. */
public class TitleLayout extends LinearLayout {
  private OnTitleListener onTitleListener;

  public TitleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TextView back = new TextView(context);
    back.setText(R.string.bind_back);
    back.setOnClickListener(v -> {
      // The listener is read at click time, so it can be set after construction.
      if (onTitleListener != null) {
        onTitleListener.onClickBack();
      }
    });
    addView(back);
  }

  public void setOnTitleListener(OnTitleListener onTitleListener) {
    this.onTitleListener = onTitleListener;
  }

  public abstract static class OnTitleListener {
    public abstract void onClickBack();
  }
}
