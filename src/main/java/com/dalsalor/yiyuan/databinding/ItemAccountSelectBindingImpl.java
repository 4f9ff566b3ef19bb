/*
 * Concrete form of ItemAccountSelectBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemAccountSelectBindingImpl extends ItemAccountSelectBinding {
  public ItemAccountSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
