/*
 * Concrete subclass with no views or bind logic of its own, just forwarding the component and
 * root.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemDiscountLabelProtectBindingImpl extends ItemDiscountLabelProtectBinding {
  public ItemDiscountLabelProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
