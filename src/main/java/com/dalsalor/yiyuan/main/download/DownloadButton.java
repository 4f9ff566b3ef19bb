package com.dalsalor.yiyuan.main.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Download button of a game: shows the download state of the game it is bound to. */
public class DownloadButton extends FrameLayout {
  public DownloadButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
