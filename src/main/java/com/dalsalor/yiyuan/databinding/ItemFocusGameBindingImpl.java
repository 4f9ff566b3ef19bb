/*
 * Concrete subclass that only forwards the component and root to ItemFocusGameBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemFocusGameBindingImpl extends ItemFocusGameBinding {
  public ItemFocusGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
