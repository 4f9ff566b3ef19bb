package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class NimItemReplyEmojiBindingImpl extends NimItemReplyEmojiBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_emoji, 1);
    sViewsWithIds.put(R.id.iv_reply_emoji, 2);
    sViewsWithIds.put(R.id.view_space, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
  }

  public NimItemReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private NimItemReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[1],
        (TextView) bindings[2], (View) bindings[3], (TextView) bindings[4]);
  }
}
