/*
 * Concrete form of ItemCustomNimCommonBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemCustomNimCommonBindingImpl extends ItemCustomNimCommonBinding {
  public ItemCustomNimCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
