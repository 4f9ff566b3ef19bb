/*
 * Concrete form of ItemClassLayoutTopBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemClassLayoutTopBindingImpl extends ItemClassLayoutTopBinding {
  public ItemClassLayoutTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
