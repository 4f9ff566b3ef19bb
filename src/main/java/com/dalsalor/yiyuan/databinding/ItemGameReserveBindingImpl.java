/*
 * Concrete form of ItemGameReserveBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameReserveBindingImpl extends ItemGameReserveBinding {
  public ItemGameReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
