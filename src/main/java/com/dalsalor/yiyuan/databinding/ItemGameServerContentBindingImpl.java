/*
 * Concrete form of ItemGameServerContentBinding that only forwards its constructor arguments to
 * the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameServerContentBindingImpl extends ItemGameServerContentBinding {
  public ItemGameServerContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
