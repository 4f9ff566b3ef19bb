/*
 * Concrete binding that hands the component and root view to its parent, nothing more.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemVoucherBindingImpl extends ItemVoucherBinding {
  public ItemVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
