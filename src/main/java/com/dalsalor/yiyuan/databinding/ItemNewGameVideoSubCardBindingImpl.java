/*
 * Concrete subclass with no behaviour of its own; it hands the DataBindingComponent and root view
 * to the abstract parent unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNewGameVideoSubCardBindingImpl extends ItemNewGameVideoSubCardBinding {
  public ItemNewGameVideoSubCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
