/*
 * Concrete form of ItemEmojiCommonBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemEmojiCommonBindingImpl extends ItemEmojiCommonBinding {
  public ItemEmojiCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
