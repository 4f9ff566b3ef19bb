/*
 * Concrete subclass that only forwards the component and root to ItemAdvertBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemAdvertBindingImpl extends ItemAdvertBinding {
  public ItemAdvertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
