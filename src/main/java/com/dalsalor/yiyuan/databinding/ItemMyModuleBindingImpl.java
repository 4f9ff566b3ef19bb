/*
 * Concrete subclass that forwards the DataBindingComponent and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMyModuleBindingImpl extends ItemMyModuleBinding {
  public ItemMyModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
