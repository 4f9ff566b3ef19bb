/*
 * Concrete binding with no added logic; it passes the component and root view to the abstract
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGiftDetailCodeBindingImpl extends ItemGiftDetailCodeBinding {
  public ItemGiftDetailCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
