/*
 * Concrete binding with no fields or overrides; it hands the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMyOptionBindingImpl extends ItemMyOptionBinding {
  public ItemMyOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
