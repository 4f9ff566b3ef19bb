/*
 * Concrete binding with no fields or overrides; it hands the component and root view to its
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemHomeExpressBindingImpl extends ItemHomeExpressBinding {
  public ItemHomeExpressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
