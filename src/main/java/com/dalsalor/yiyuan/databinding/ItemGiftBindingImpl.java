/*
 * Concrete subclass that hands the DataBindingComponent and root straight to its abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGiftBindingImpl extends ItemGiftBinding {
  public ItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
