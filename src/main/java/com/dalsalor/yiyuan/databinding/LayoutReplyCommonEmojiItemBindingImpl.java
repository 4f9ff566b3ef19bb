/*
 * Maps iv_reply_common_emoji into slot 1 of a two-slot array and passes that view to the
 * superclass. There are no variables, so the constructor skips invalidateAll, and any rebind runs
 * LayoutRootBinding's empty bindVariables.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class LayoutReplyCommonEmojiItemBindingImpl extends LayoutReplyCommonEmojiItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_reply_common_emoji, 1);
  }

  public LayoutReplyCommonEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutReplyCommonEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (ImageView) bindings[1]);
  }
}
