/*
 * Concrete subclass forwarding the DataBindingComponent and root view directly to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemEmojiBindingImpl extends NimItemEmojiBinding {
  public NimItemEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
