/*
 * Concrete subclass with no behaviour of its own; it passes the component and root view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemOneGameAllImageBindingImpl extends ItemOneGameAllImageBinding {
  public ItemOneGameAllImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
