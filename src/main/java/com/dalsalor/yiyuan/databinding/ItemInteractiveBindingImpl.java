/*
 * Concrete binding with no behaviour of its own; it hands the component and root view to the
 * abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemInteractiveBindingImpl extends ItemInteractiveBinding {
  public ItemInteractiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
