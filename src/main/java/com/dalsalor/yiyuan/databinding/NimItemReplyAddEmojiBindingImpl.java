/*
 * Concrete binding that maps iv_add into slot 1 and passes slot 0 along as flRoot.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class NimItemReplyAddEmojiBindingImpl extends NimItemReplyAddEmojiBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_add, 1);
  }

  public NimItemReplyAddEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NimItemReplyAddEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is not in the id table; whatever mapBindings places there must be a FrameLayout, or
    // the cast fails.
    super(
        bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[1]);
  }
}
