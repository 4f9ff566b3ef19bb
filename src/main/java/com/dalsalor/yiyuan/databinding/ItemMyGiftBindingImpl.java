/*
 * Concrete binding with no added logic; it passes the component and root view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMyGiftBindingImpl extends ItemMyGiftBinding {
  public ItemMyGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
