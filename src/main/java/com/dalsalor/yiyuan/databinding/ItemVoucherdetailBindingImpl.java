/*
 * Concrete subclass that passes component and root view to its parent, adding no views.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemVoucherdetailBindingImpl extends ItemVoucherdetailBinding {
  public ItemVoucherdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
