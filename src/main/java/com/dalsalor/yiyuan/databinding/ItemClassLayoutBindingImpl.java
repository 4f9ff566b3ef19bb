/*
 * Concrete form of ItemClassLayoutBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemClassLayoutBindingImpl extends ItemClassLayoutBinding {
  public ItemClassLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
