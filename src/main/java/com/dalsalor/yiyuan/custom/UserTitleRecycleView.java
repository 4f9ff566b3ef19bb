package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** List of the user's titles on the "my" page. */
public class UserTitleRecycleView extends RecyclerView {
  public UserTitleRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
