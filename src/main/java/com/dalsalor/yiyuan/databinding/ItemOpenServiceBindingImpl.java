/*
 * Concrete subclass that hands the DataBindingComponent and root view straight to its abstract
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemOpenServiceBindingImpl extends ItemOpenServiceBinding {
  public ItemOpenServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
