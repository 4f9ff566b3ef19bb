/*
 * Fills the load-emoji item binding from a one-slot array that holds only the layout's root view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class NimItemReplyLoadEmojiBindingImpl extends NimItemReplyLoadEmojiBinding {

  public NimItemReplyLoadEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id table is passed, so only slot 0 gets a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private NimItemReplyLoadEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (LinearLayout) bindings[0]);
  }
}
