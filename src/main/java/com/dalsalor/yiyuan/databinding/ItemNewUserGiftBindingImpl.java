/*
 * Concrete subclass that hands the DataBindingComponent and root view straight to its abstract
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNewUserGiftBindingImpl extends ItemNewUserGiftBinding {
  public ItemNewUserGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
