/*
 * Builds the reply-emoji item binding: the public constructor has the binding library collect the
 * layout's views into an array by id, and the private one casts each slot into the superclass's
 * typed fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class NimItemReplyEmojiBindingImpl extends NimItemReplyEmojiBinding {
  /**
   * Maps each view id to its slot in the array; the numbers must match the indices the private
   * constructor reads.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_emoji, 1);
    sViewsWithIds.put(R.id.tv_emoji, 2);
    sViewsWithIds.put(R.id.iv_reply_emoji, 3);
    sViewsWithIds.put(R.id.view_space, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
  }

  public NimItemReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private NimItemReplyEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5]);
  }
}
