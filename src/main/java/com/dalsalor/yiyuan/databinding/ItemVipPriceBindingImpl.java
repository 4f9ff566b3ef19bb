/*
 * Concrete subclass that passes component and root view up, adding no state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemVipPriceBindingImpl extends ItemVipPriceBinding {
  public ItemVipPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
