/*
 * Concrete binding with no behaviour of its own; it passes the component and root view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGift1BindingImpl extends ItemGift1Binding {
  public ItemGift1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
