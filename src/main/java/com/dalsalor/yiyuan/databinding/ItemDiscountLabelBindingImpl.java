/*
 * Concrete form of ItemDiscountLabelBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemDiscountLabelBindingImpl extends ItemDiscountLabelBinding {
  public ItemDiscountLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
