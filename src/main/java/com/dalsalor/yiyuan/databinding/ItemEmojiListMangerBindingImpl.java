/*
 * Concrete form of ItemEmojiListMangerBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemEmojiListMangerBindingImpl extends ItemEmojiListMangerBinding {
  public ItemEmojiListMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
