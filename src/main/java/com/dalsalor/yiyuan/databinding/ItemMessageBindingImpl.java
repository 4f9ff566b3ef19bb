/*
 * Concrete binding with no fields or overrides; it passes the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMessageBindingImpl extends ItemMessageBinding {
  public ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
